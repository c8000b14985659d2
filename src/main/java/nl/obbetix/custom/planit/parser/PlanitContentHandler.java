/*
 * Collects the text of every "content" element in a parsed document through the ContentXmlHandler
 * callbacks onStartElement, onCharacters and onEndElement, and getContent returns the joined text
 * once parsing ends.
 */
package nl.obbetix.custom.planit.parser;

import nl.obbetix.base.ContentXmlHandler;

import org.xml.sax.Attributes;

public final class PlanitContentHandler extends ContentXmlHandler
{
	/**
	 * True only between a content start tag and its end tag, so onCharacters drops text anywhere
	 * else.
	 */
	private boolean inContent;
	private String content;

	public PlanitContentHandler(int id, int menuId, String name)
	{
		super(id, menuId, name, "planitplan");
		inContent = false;
		content = "";
	}

	@Override
	public final void onEndElement(String qName)
	{
  	if (qName.equals("content"))
  	{
  		inContent = false;
  	}
	}

	@Override
	public final void onStartElement(String qName, Attributes atts)
	{
  	if (qName.equals("content"))
  	{
  		inContent = true;
  	}
	}

	@Override
	public final void onCharacters(char[] ch, int start, int length)
	{
		if (inContent)
		{
	    // Appends instead of replacing, because a parser may split one text run over several
	    // calls; text from a later content element is added to the earlier text, since the buffer
	    // is never cleared.
	    content += new String(ch, start, length);
		}
	}

	public final String getContent()
	{
		return content;
	}
}
