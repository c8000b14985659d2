/*
 * Builds a list of ImageInfo objects from a graphics unit, one per image tag, using its id and
 * subtitle attributes and the text inside it.
 */
package nl.obbetix.bussloo.units;

import java.util.ArrayList;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.bussloo.models.ImageInfo;

import org.xml.sax.Attributes;

public final class GraphicsUnitParser extends ContentXmlHandler {

	private ArrayList images;

	private ImageInfo currentImage;
	private boolean inImage = false;
	private String text = "";

	public GraphicsUnitParser (int id, int menu_id, String name) {
		super(id,menu_id,name,"graphics");

		images = new ArrayList();
	}

	@Override
	public void endTag (String name) {
		if (name.equals("image")) {
			inImage = false;
			// The text gathered since the image opened becomes its text, and the buffer is emptied
			// for the next image.
			currentImage.setText(this.text);
			this.text = "";
			images.add(currentImage);
			currentImage = null;
		}
	}

	@Override
	public void startTag (String name, Attributes atts) {
		if (name.equals("image")) {
			inImage = true;
			// A missing subtitle attribute gives null; a missing id makes parseInt throw.
			currentImage = new ImageInfo(Integer.parseInt(atts.getValue("id")), atts.getValue("subtitle"));
		}
	}

	@Override
	public void characters (char ch[], int start, int length) {
		if (inImage) {
			this.text = this.text + new String(ch, start, length);
		}
	}

	public ArrayList getImages() {
		return images;
	}

}
