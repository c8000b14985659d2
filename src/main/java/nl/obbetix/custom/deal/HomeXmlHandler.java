package nl.obbetix.custom.deal;

import nl.obbetix.base.ContentXmlHandler;

import org.xml.sax.Attributes;

public final class HomeXmlHandler extends ContentXmlHandler {
	private Boolean imageFlag;
	private boolean inImage;
	private String text;

	public HomeXmlHandler(int first, int second, String name,
			String imageFlagValue) {
		super(first, second, name, "home");
		this.text = "";
		this.imageFlag = Boolean.valueOf(false);
		this.inImage = false;
		// Null means false; parseBoolean gives true only for "true" in any letter case.
		if (imageFlagValue == null) {
			this.imageFlag = Boolean.valueOf(false);
		} else {
			this.imageFlag = Boolean.valueOf(Boolean.parseBoolean(imageFlagValue));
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

	/**
	 * Character data may arrive in several chunks, so it is appended; text from every image
	 * element is joined together.
	 */
	@Override
	public final void onCharacters(char[] chars, int start,
			int length) {
		if (this.inImage) {
			String current = this.text;
			this.text = (current + new String(chars, start, length));
		}

	}

	public final String getText() {
		return this.text;
	}

	public final Boolean getImageFlag() {
		return this.imageFlag;
	}
}
