/*
 * Key and value pair built by DictionaryHandler from the name and text of one child element inside
 * a conversion element.
 */
package nl.obbetix.custom.parsing.dictionary;

public final class Conversion {
	private String key="";
	private String value="";
	
	public Conversion(String key,String value){
		this.key=key;
		this.value = value;
	}

	public final  String getKey() {
		return key;
	}

	public final  String getValue() {
		return value;
	}
	
}
