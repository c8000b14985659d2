package nl.obbetix.custom.planit.parser;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

import nl.obbetix.custom.planit.PlanitBranch;
import nl.obbetix.custom.planit.PlanitBranchList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds a PlanitBranchList from a planitplan document, one PlanitBranch per filiaal element,
 * filled from its id, email, name and url children.
 */
public final class PlanitXmlHandler extends DefaultHandler
{
  private String text;
  private PlanitBranch currentBranch;
  private PlanitBranchList branches;

  public PlanitXmlHandler()
  {
    super();
    text = "";
  }

  // ===========================================================
  // Getter
  // ===========================================================

  public final PlanitBranchList getBranches()
  {
    // Null until a planitplan start tag has been parsed.
    return branches;
  }

  // ===========================================================
  // Methods from SAX DefaultHandler
  // ===========================================================

  // called by the parsing program when it encounters a start tag while parsing the XML document
  public final void startElement(String uri, String localName, String qName, Attributes atts)
  {
    if (localName.equals("planitplan"))
    {
      branches = new PlanitBranchList();
    }
    else if (localName.equals("filiaal"))
    {
      // A filiaal before any planitplan throws NullPointerException here, because branches does
      // not exist yet.
      currentBranch = new PlanitBranch(Objects.requireNonNull(branches));
    }
  }

  // called by the parsing program when it encounters an end tag
  public final void endElement(String uri, String localName, String qName)
  {
  	// text holds every chunk since the previous end tag, including whitespace between elements, so
  	// it is trimmed before use.
  	text = text.trim(); // Text of the current element 
  	try
  	{
  		// Reads the text's ISO-8859-1 bytes back as UTF-8, for UTF-8 text decoded as Latin-1. If a
  		// charset is unsupported, the trimmed text is kept.
  		text = new String(text.getBytes("8859_1"),"utf-8");
  	}
  	catch(UnsupportedEncodingException e)
  	{
  	}

		if (localName.equals("filiaal"))
		{
			branches.getBranches().add(currentBranch);
		}
		else if (localName.equals("id"))
		{
			// These child tags always fill the most recently opened filiaal.
			currentBranch.setId(text);
		}
		else if (localName.equals("email"))
		{
			currentBranch.setEmail(text);
		}
		else if (localName.equals("name"))
		{
			currentBranch.setName(text);
		}
		else if (localName.equals("url"))
		{
			currentBranch.setUrl(text);
		}

		// Reset the current characters
		text = "";
  }

  // called by the parsing program when it encounters plain text in between tags
  public final void characters(char[] ch, int start, int length)
  {
    // put the characters into our accumulation String
    text += new String(ch, start, length);
  }
}
