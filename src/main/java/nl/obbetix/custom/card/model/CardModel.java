/*
 * Card data that travels three ways. A form fills it through setters. serialize turns it into the
 * JSON body that CardFetchTask posts and ProgressCallback saves. fromJson merges a server reply or
 * stored text back in. Several setter pairs are aliases for one field, and serialize and fromJson
 * use the same keys, so a card that is serialized and read back keeps its values.
 */
package nl.obbetix.custom.card.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A loyalty card, as the form builds it, the server returns it and the app stores it (JSON). The
 * card number is also the card's code and id; the app name is also its app id.
 */
public final class CardModel {
	private String app = "";
	private String firstName = "";
	private String lastName = "";
	private String city = "";
	private String email = "";
	private String cardNumber = "";
	private String image = "";
	private String subtitle = "";
	private String message = "";
	/**
	 * active and valid are boxed Booleans, unlike used and expired, so their setters take Boolean
	 * objects; both start as false.
	 */
	private Boolean active = false;
	private Boolean valid = false;
	private boolean used = false;
	private boolean expired = false;
	private boolean ignoreOffset = false;

	public void setAppName(String app) { this.app = app; }
	public String getAppName() { return app; }
	public void setAppId(String app) { this.app = app; }
	public String getAppId() { return app; }
	public void setName(String name) { firstName = name; }
	public void setFirstName(String name) { firstName = name; }
	public String getName() { return firstName; }
	public void setSurname(String name) { lastName = name; }
	public void setLastName(String name) { lastName = name; }
	public void setCity(String city) { this.city = city; }
	public void setEmail(String email) { this.email = email; }
	public void setCode(String code) { cardNumber = code; }
	public void setCardNumber(String number) { cardNumber = number; }
	public String getCode() { return cardNumber; }
	public String getCardId() { return cardNumber; }
	public String getCardNumber() { return cardNumber; }
	public void setImage(String image) { this.image = image; }
	public String getImage() { return image; }
	public String getSubtitle() { return subtitle; }
	public void setMessage(String message) { this.message = message; }
	public String getMessage() { return message; }
	public void setActive(Boolean active) { this.active = active; }
	public Boolean isActive() { return active; }
	public void setValid(Boolean valid) { this.valid = valid; }
	/**
	 * Boolean.valueOf gives true only for "true", in any letter case; null or any other text gives
	 * false.
	 */
	public void setValid(String valid) { this.valid = Boolean.valueOf(valid); }
	public Boolean isValid() { return valid; }
	public boolean isUsed() { return used; }
	public boolean isExpired() { return expired; }
	public void setIgnoreOffset(boolean ignoreOffset) { this.ignoreOffset = ignoreOffset; }

	/**
	 * The same keys as fromJson. The result is both the request body in CardFetchTask and the text
	 * ProgressCallback stores as the valid card.
	 */
	public String serialize() {
		try {
			return new JSONObject().put("app", app).put("firstname", firstName).put("lastname", lastName)
					.put("city", city).put("email", email).put("cardnumber", cardNumber).put("image", image)
					.put("subtitle", subtitle).put("message", message).put("active", active).put("valid", valid)
					.put("used", used).put("expired", expired).put("ignoreoffset", ignoreOffset).toString();
		} catch (JSONException e) {
			// The exception is wrapped as unchecked so callers need no try block; the puts here
			// take only fixed keys and string or boolean values.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Sets the fields whose keys the JSON holds; the others keep their values.
	 */
	public void fromJson(String json) throws JSONException {
		// The constructor throws JSONException for text that is not a JSON object before any field
		// changes, so a bad reply leaves this model untouched; CardFetchTask then marks its result
		// invalid.
		JSONObject o = new JSONObject(json);
		app = o.optString("app", app);
		firstName = o.optString("firstname", firstName);
		lastName = o.optString("lastname", lastName);
		city = o.optString("city", city);
		email = o.optString("email", email);
		cardNumber = o.optString("cardnumber", cardNumber);
		image = o.optString("image", image);
		subtitle = o.optString("subtitle", subtitle);
		message = o.optString("message", message);
		// Booleans follow the same rule as the strings above: an absent key keeps the current
		// value.
		active = o.optBoolean("active", active);
		valid = o.optBoolean("valid", valid);
		used = o.optBoolean("used", used);
		expired = o.optBoolean("expired", expired);
		ignoreOffset = o.optBoolean("ignoreoffset", ignoreOffset);
	}
}
