/*
 * A redeem request line that also carries its result. Setters fill the request fields, and toJson
 * turns them into one element of CardSaveTask's array. The task later writes success and message
 * back onto the same object, where ProgressCallback reads them.
 */
package nl.obbetix.custom.card.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One redeem line: a deal, for a card, in an app. Its key, under which the app marks the deal as
 * used, is the deal id. The server's answer fills success and message.
 */
public final class CardItem {
	private String dealId = "";
	private String app = "";
	private String quantity = "";
	private String cardNumber = "";
	private boolean success = false;
	private String message = "";

	public void setDealId(String dealId) { this.dealId = dealId; }
	public void setAppName(String app) { this.app = app; }
	/**
	 * The app-name and app-id setters write the same field, as do the card-id and card-number
	 * setters, so whichever is called last wins.
	 */
	public void setAppId(String app) { this.app = app; }
	public String getApp() { return app; }
	public String getAppId() { return app; }
	public void setQuantity(String quantity) { this.quantity = quantity; }
	public void setCardId(String number) { cardNumber = number; }
	public void setCardNumber(String number) { cardNumber = number; }
	public void setSuccess(boolean success) { this.success = success; }
	public boolean isSuccess() { return success; }
	public void setMessage(String message) { this.message = message; }
	public String getMessage() { return message; }
	public String getKey() { return dealId; }

	/**
	 * Each field is sent as a string, empty when unset; success and message are not sent.
	 */
	JSONObject toJson() throws JSONException {
		return new JSONObject().put("deal", dealId).put("app", app).put("quantity", quantity)
				.put("cardnumber", cardNumber);
	}
}
