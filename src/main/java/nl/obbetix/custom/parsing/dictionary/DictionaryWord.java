/*
 * Holds one parsed dictionary word: its element name, its translation, prefix and postfix text,
 * and a raw list of Conversion pairs. The strings start empty, so unset parts read as an empty
 * string. conversions stays null until a conversion element closes for this word.
 * DictionaryHandler fills the fields and matches the word's end tag against its name.
 */
package nl.obbetix.custom.parsing.dictionary;

import java.util.ArrayList;

public final class DictionaryWord {
	private String name = "";
	private String translation = "";
	private String prefix = "";
	private String postfix = "";
	private ArrayList conversions; // steeds alleen key en value in conversies =[

	public final String getTranslation() {
		return this.translation;
	}

	public final void setTranslation(String translation) {
		this.translation = translation;
	}

	public final void setConversions(ArrayList conversions) {
		this.conversions = conversions;
	}

	public final ArrayList getConversions() {
		return conversions;
	}

	public final void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public final String getPrefix() {
		return prefix;
	}

	public final void setPostfix(String postfix) {
		this.postfix = postfix;
	}

	public final String getPostfix() {
		return postfix;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return name;
	}

}
