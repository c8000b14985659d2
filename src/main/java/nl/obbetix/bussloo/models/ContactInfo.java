/*
 * Holds one contact entry read from the contacts unit feed: a fixed numeric id plus mutable name,
 * address, line, telephone, email and coordinate fields that ContactsUnitParser fills one by one
 * as each child tag closes.
 */
package nl.obbetix.bussloo.models;

public final class ContactInfo {

	/**
	 * Set once from the contact tag's id attribute and never changed afterwards.
	 */
	private final int id;
	private String name;
	private String address1;
	private String address2;
	private String line1;
	private String telephone;
	private String email;
	private String line2;
	/**
	 * Coordinates stay 0.0 until set; the parser sets them only when lat and lng tags are present,
	 * trimming and parsing their text.
	 */
	private double lat;
	private double lng;

	public ContactInfo (int id) {
		this.id = id;
	}

	public String getName () {
		return this.name;
	}

	public void setName (String name) {
		this.name = name;
	}

	public String getAddress1 () {
		return this.address1;
	}

	public void setAddress1 (String address1) {
		this.address1 = address1;
	}

	public String getAddress2 () {
		return this.address2;
	}

	public void setAddress2 (String address2) {
		this.address2 = address2;
	}

	public String getLine1 () {
		return this.line1;
	}

	public void setLine1 (String line1) {
		this.line1 = line1;
	}

	public String getTelephone () {
		return this.telephone;
	}

	public void setTelephone (String telephone) {
		this.telephone = telephone;
	}

	public String getEmail () {
		return this.email;
	}

	public void setEmail (String email) {
		this.email = email;
	}

	public String getLine2 () {
		return this.line2;
	}

	public void setLine2 (String line2) {
		this.line2 = line2;
	}

	public double getLat () {
		return this.lat;
	}

	public void setLat (double lat) {
		this.lat = lat;
	}

	public double getLng () {
		return this.lng;
	}

	public void setLng (double lng) {
		this.lng = lng;
	}

}
