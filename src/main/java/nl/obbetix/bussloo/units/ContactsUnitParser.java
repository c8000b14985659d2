/*
 * Parses a contacts unit: top-level contact_email, contact_text and comment_allowed values plus a
 * list of ContactInfo objects, one per contact tag. Text arrives through characters into a single
 * shared buffer, and endTag copies the buffer into the field named by the closing tag and then
 * always empties it, so each value holds the characters seen since the previous end tag.
 */
package nl.obbetix.bussloo.units;

import java.util.ArrayList;

import nl.obbetix.base.ContentXmlHandler;
import nl.obbetix.bussloo.models.ContactInfo;

import org.xml.sax.Attributes;

public final class ContactsUnitParser extends ContentXmlHandler {

	private String contactEmail;
	private String contactText;
	private Boolean commentAllowed;

	// Contact fields
	private ArrayList contacts;
	private ContactInfo currentContact;
	private boolean inContactEmail = false;
	private boolean inContactText = false;
	private boolean inCommentAllowed = false;
	private boolean inContact = false;
	private String text = "";

	public ContactsUnitParser (int id, int menu_id, String name) {
		super(id,menu_id,name,"contacts");

		contacts = new ArrayList();
	}

	@Override
	public void endTag (String name) {
		if (name.equals("contact_email")) {
			inContactEmail = false;
			contactEmail = this.text;
		}

		if (name.equals("contact_text")) {
			inContactText = false;
			contactText = this.text;
		}

		if (name.equals("comment_allowed")) {
			inCommentAllowed = false;
			// Only the exact text "1" enables comments; "true", " 1" or any other text gives
			// false.
			if (this.text.equals("1")) {
				commentAllowed = true;
			} else {
				commentAllowed = false;
			}
		}

		// Handling for contact unit data
		if (name.equals("contact")) {
			// The finished contact is added before currentContact is cleared, and inContact is
			// already false so the field checks below are skipped for this tag.
			inContact = false;
			contacts.add(currentContact);
			currentContact = null;
		}

		if (inContact) {
			if (name.equals("name")) {
				currentContact.setName(this.text);
			} 
			if (name.equals("address1")) {
				currentContact.setAddress1(this.text);
			} 
			if (name.equals("address2")) {
				currentContact.setAddress2(this.text);
			} 
			if (name.equals("line1")) {
				currentContact.setLine1(this.text);
			} 
			if (name.equals("telephone")) {
				currentContact.setTelephone(this.text);
			} 
			if (name.equals("email")) {
				currentContact.setEmail(this.text);
			} 
			if (name.equals("line2")) {
				currentContact.setLine2(this.text);
			} 
			if (name.equals("lat")) {
				// Text is trimmed because surrounding whitespace can join the buffer; empty or
				// non-numeric text throws NumberFormatException.
				currentContact.setLat(Double.parseDouble(this.text.trim()));
			} 
			if (name.equals("lng")) {
				currentContact.setLng(Double.parseDouble(this.text.trim()));
			} 
		} 

		this.text = "";
	}

	@Override
	public void startTag (String name, Attributes atts) {
		if (name.equals("contact_email")) {
			inContactEmail = true;
		}
		if (name.equals("contact_text")) {
			inContactText = true;
		}
		if (name.equals("comment_allowed")) {
			inCommentAllowed = true;
		}

		if (name.equals("contact")) {
			inContact = true;
			currentContact = new ContactInfo(Integer.parseInt(atts.getValue("id")));
		}
	}

	@Override
	public void characters (char ch[], int start, int length) {
		// Outside these states incoming text is ignored, so characters between top-level tags
		// never reach the buffer.
		if (inContactEmail || inContactText|| inCommentAllowed) {
			// Store our values in text
			this.text = this.text + new String(ch, start, length);
		} else if (inContact) {
			this.text = this.text + new String(ch, start, length);
		}
	}

	public String getContactText() {
		return this.contactText;
	}

	public boolean getCommentAllowed() {
		// Returns false when no comment_allowed tag was seen, since the field is then null.
		return Boolean.TRUE.equals(this.commentAllowed);
	}

	public ArrayList getContacts() {
		return contacts;
	}

}
