/*
 * Collects the text found inside image elements and parses a deal-active flag given at
 * construction. HomeUnit reads both through getText and getActiveDeal. startTag and endTag switch
 * the inImage flag, and onCharacters appends characters only while it is set.
 */
package nl.obbetix.custom.deal;

import nl.obbetix.base.ContentXmlHandler;

import org.xml.sax.Attributes;

public final class HomeXmlHandler extends ContentXmlHandler {
	private Boolean activeDeal;
	private boolean inImage;
	private String text;

	public HomeXmlHandler(int id, int menuId, String name,
			String activeDealValue) {
		super(id, menuId, name, "home");
		this.text = "";
		this.activeDeal = Boolean.valueOf(false);
		this.inImage = false;
		// A null value gives false. Otherwise only "true", in any case, gives true; "yes" or "1"
		// give false.
		if (activeDealValue == null) {
			this.activeDeal = Boolean.valueOf(false);
		} else {
			this.activeDeal = Boolean.valueOf(Boolean.parseBoolean(activeDealValue));
		}
	}

	@Override
	public final void endTag(String tagName) {
		if (tagName.equals("image")) {
			this.inImage = false;
		}

	}

	@Override
	public final void startTag(String tagName,
			Attributes attributes) {
		if (tagName.equals("image")) {
			this.inImage = true;
		}

	}

	@Override
	public final void onCharacters(char[] chars, int start,
			int length) {
		if (this.inImage) {
			String current = this.text;
			// Text is appended because characters may arrive in several chunks. The text of every
			// image element ends up joined into one string.
			this.text = (current + new String(chars, start, length));
		}

	}

	public final String getText() {
		return this.text;
	}

	public final Boolean getActiveDeal() {
		return this.activeDeal;
	}
}
