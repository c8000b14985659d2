/*
 * Holds the id and name that every parsed unit shares; ObbeTix looks handlers up by that id and
 * labels its menu buttons with the name. Events run startTag to onStartElement, endTag to
 * onEndElement, and characters through onCharacters to text. The last method of each chain does
 * nothing by default.
 */
package nl.obbetix.base;

import org.xml.sax.Attributes;

/*
 * Base of every unit parser. UnitXmlHandler feeds it startTag, endTag and characters;
 * each form forwards to the next, so a parser may override whichever form it uses.
 */
public abstract class ContentXmlHandler {

	private final int id;
	private final String name;

	// The menu id and the type are given by every parser, but nothing reads them.
	public ContentXmlHandler(int id, int menuId, String name, String type) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void startTag(String name, Attributes atts) {
		onStartElement(name, atts);
	}

	public void endTag(String name) {
		onEndElement(name);
	}

	public void characters(char[] ch, int start, int length) {
		onCharacters(ch, start, length);
	}

	public void onStartElement(String name, Attributes atts) {
	}

	public void onEndElement(String name) {
	}

	/**
	 * An override of onCharacters that does not call super stops text from being called.
	 */
	public void onCharacters(char[] ch, int start, int length) {
		text(ch, start, length);
	}

	public void text(char[] ch, int start, int length) {
	}
}
