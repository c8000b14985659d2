/*
 * SAX handler that builds DictionaryWord entries from a dictionary XML document. Any element other
 * than dictionary, translation, conversion, prefix and postfix starts a word named after that
 * element. The word's translation, prefix and postfix children set its fields from their collected
 * text. Inside a conversion element, each child becomes a Conversion of its name and text, and the
 * list goes to the word when conversion closes. The word joins entries when an end tag with its
 * name arrives.
 */
package nl.obbetix.custom.parsing.dictionary;

import android.util.Log;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class DictionaryHandler extends DefaultHandler {

	private ArrayList entries;
	private ArrayList currentConversions;

	private DictionaryWord currentWord;
	private Conversion currentConversion;

	/**
	 * Shared buffer filled across characters calls and cleared after every end tag. Whitespace
	 * between a word's start tag and its first child therefore ends up at the front of that
	 * child's value.
	 */
	private String text = "";

	private boolean inTranslation = false;
	private boolean inConversion = false;
	private boolean inPrefix = false;
	private boolean inPostfix = false;
	private boolean inWord = false;

	public DictionaryHandler() {

		entries = new ArrayList();
	}

	public final ArrayList getEntries() {
		return entries;
	}

	@Override
	public final void characters(char[] ch, int start, int length) {
		if (inTranslation == true || inConversion == true || inPrefix == true
				|| inPostfix == true || inWord == true) {
			text += new String(ch, start, length);
			Log.d("print", "String: " + text);
		}

	}

	@Override
	public final void endElement(String uri, String localName, String name) {
		if (localName.equals("dictionary")) {

		}
		if (localName.equals("translation")) {
			inTranslation = false;
			currentWord.setTranslation(text);
			Log.d("print", "translation: " + text);
		}
		if (localName.equals("conversion")) {
			inConversion = false;
			currentWord.setConversions(currentConversions);
			currentConversions = null;
		}
		if (localName.equals("prefix")) {
			inPrefix = false;
			currentWord.setPrefix(text);
			Log.d("print", "prefix: " + text);
		}
		if (localName.equals("postfix")) {
			inPostfix = false;
			currentWord.setPostfix(text);
			Log.d("print", "postfix: " + text);
		}

		if (!localName.equals("dictionary")) {
			// Every end tag other than dictionary must come inside a word, because currentWord is
			// dereferenced here and is null between words.
			if (localName.equals(currentWord.getName())) {
				Log.d("printend", localName);
				inWord = false;
				entries.add(currentWord);
				currentWord = null;
			}
		}
		// inConversion was already cleared above for the conversion end tag itself, so this adds
		// one Conversion per child end tag. The key is the local name, so the check below always
		// holds.
		if (inConversion) {
			currentConversion = new Conversion(localName, text);
			if (localName.equals(currentConversion.getKey())) {
				currentConversions.add(currentConversion);
				Log.d("print3", "conversword: " + text + " " + localName);
			}
		}

		text = "";
	}

	@Override
	public final void startElement(String uri, String localName, String name,
			Attributes attributes) {
		if (localName.equals("dictionary")) {

		}
		if (localName.equals("translation")) {
			inTranslation = true;
		}
		if (localName.equals("conversion")) {
			inConversion = true;
			currentConversions = new ArrayList();
		}
		if (localName.equals("prefix")) {
			inPrefix = true;
		}
		// The else branch runs for every unlisted tag, including children of a conversion. Those
		// set inWord so their text is kept, but they do not replace the current word.
		if (localName.equals("postfix")) {
			inPostfix = true;
		} else if (!localName.equals("translation")
				&& !localName.equals("conversion") && !localName.equals("prefix")
				&& !localName.equals("postfix") && !localName.equals("dictionary")) {
			inWord = true;
			if (!inConversion) {
				// An unlisted tag outside a conversion always starts a new word, so an unlisted
				// tag nested inside a word replaces the outer word before the outer word reaches
				// entries.
				currentWord = new DictionaryWord();
				currentWord.setName(localName);
				Log.d("print2", "conversword: " + localName + inConversion);
			}

		}

	}

}
