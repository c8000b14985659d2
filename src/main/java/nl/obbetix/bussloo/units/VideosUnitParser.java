/*
 * Builds a list of VideoInfo objects from a videos unit, one per video tag, taking id, duration
 * and title from its attributes and the text inside it as the URL.
 */
package nl.obbetix.bussloo.units;

import java.util.LinkedList;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.bussloo.models.VideoInfo;

import org.xml.sax.Attributes;

public final class VideosUnitParser extends ContentXmlHandler {
	private LinkedList videos;

	private VideoInfo currentVideo;
	private boolean inVideo = false;
	private String text = "";

	public VideosUnitParser (int id, int menu_id, String name) {
		super(id, menu_id, name, "video");

		videos = new LinkedList();
	}

	@Override
	public void endTag (String name) {
		if (name.equals("video")) {
			inVideo = false;
			// Characters are gathered only while inside a video tag, so the URL holds just that
			// tag's text; the buffer is then emptied.
			currentVideo.setUrl(this.text);
			this.text = "";
			videos.add(currentVideo);
			currentVideo = null;
		}
	}

	@Override
	public void startTag (String name, Attributes atts) {
		if (name.equals("video")) {
			inVideo = true;
			currentVideo = new VideoInfo(Integer.parseInt(atts.getValue("id")), atts.getValue("duration"), atts.getValue("title"));
		}
	}

	@Override
	public void characters (char ch[], int start, int length) {
		if (inVideo) {
			this.text = this.text + new String(ch, start, length);
		}
	}

	public LinkedList getVideos() {
		return videos;
	}

}
