/*
 * Collects the mode, bgcolor and content text of a content unit; startTag and endTag only flip the
 * in-flags, and characters appends text to every field whose flag is set.
 */
package nl.obbetix.bussloo.units;

import nl.obbetix.base.ContentXmlHandler;

import org.xml.sax.Attributes;

public final class ContentUnitParser extends ContentXmlHandler {

	private String modeText = "";
	private String bgcolor = "";
	private String content = "";
	private boolean inMode = false;
	private boolean inBgcolor = false;
	private boolean inContent = false;

	public ContentUnitParser (int id, int menu_id, String name) {
		super(id, menu_id, name, "content");
	}

	@Override
	public void endTag (String name) {
		if (name.equals("mode")) {
			inMode = false;
		}
		
		if (name.equals("bgcolor")) {
			inBgcolor = false;
		}
		
		if (name.equals("content")) {
			inContent = false;
		}
	}

	@Override
	public void startTag (String name, Attributes atts) {
		
		if (name.equals("mode")) {
			inMode = true;
		}
		
		if (name.equals("bgcolor")) {
			inBgcolor = true;
		}
		
		if (name.equals("content")) {
			inContent = true;
		}
	}

	@Override
	public void characters (char ch[], int start, int length) {
		
		if (inMode) {
			// Text may arrive in several chunks, so it is appended; fields are never cleared, so a
			// repeated tag adds its text after the earlier one.
			modeText = modeText + new String(ch, start, length);
		}
		
		if (inBgcolor) {
			bgcolor = bgcolor + new String(ch, start, length);
		}
		
		if (inContent) {
			content = content + new String(ch, start, length);
		}
	}

	public String getModeText() {
		return modeText;
	}
	
	public String getBgcolor() {
		return bgcolor;
	}
	
	/**
	 * Returns an empty string, not null, when no content tag was seen.
	 */
	public String getContent() {
		return content;
	}

}
