/*
 * Holds one deal period as strings set one by one through setters. Every string field starts as
 * the empty string, and both dates stay null until their setters are called. getPeriod turns the
 * day and month codes into Dutch labels. The two date setters turn epoch seconds into Date
 * objects.
 */
package nl.obbetix.custom.deal;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class PeriodInfo {
	private String email = "";
	private String disclaimer = "";
	private String image = "";
	private String manual = "";
	private String price = "";
	private String homeId = "";
	private String description = "";
	private String amount = "";
	private String productName = "";
	private String period = "";
	private String deleted = "";
	private String id = "";
	/**
	 * Null until setStartDate is called; endDate likewise stays null until setEndDate is called.
	 */
	private Date startDate;
	private Date endDate;

	public final String getId() {
		return id;
	}

	public final void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public final String getImage() {
		return image;
	}

	public final void setId(String id) {
		this.id = id;
	}

	/**
	 * Matching ignores case, so "DAY" gives "Dag" and "month" gives "Maand". Any other value, such
	 * as "week", comes back unchanged.
	 */
	public final String getPeriod() {
		String str = "";
		if (this.period.equalsIgnoreCase("day")) {
			str = "Dag";
		} else if (this.period.equalsIgnoreCase("month")) {
			str = "Maand";
		} else {
			str = this.period;
		}
		return str;
	}

	public final void setHomeId(String homeId) {
		this.homeId = homeId;
	}

	public final Date getStartDate() {
		return this.startDate;
	}

	public final void setImage(String image) {
		this.image = image;
	}

	public final Date getEndDate() {
		return this.endDate;
	}

	public final void setPeriod(String period) {
		this.period = period;
	}

	public final String getDisclaimer() {
		return this.disclaimer;
	}

	/**
	 * The string must be a decimal count of seconds since the epoch, or Long.valueOf throws
	 * NumberFormatException. For example, "1500" becomes 1,500,000 ms. The Date is one instant in
	 * time, whatever the default time zone.
	 */
	public final void setStartDate(String seconds) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(Long.valueOf(seconds).longValue() * 1000L);
		this.startDate = calendar.getTime();
	}

	public final String getProductName() {
		return this.productName;
	}

	/**
	 * Same conversion as setStartDate: epoch seconds times 1000 gives milliseconds.
	 */
	public final void setEndDate(String seconds) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(Long.valueOf(seconds).longValue() * 1000L);
		this.endDate = calendar.getTime();
	}

	public final String getPrice() {
		return this.price;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getDescription() {
		return this.description;
	}

	public final void setDisclaimer(String disclaimer) {
		this.disclaimer = disclaimer;
	}

	public final String getManual() {
		return this.manual;
	}

	public final void setProductName(String productName) {
		this.productName = productName;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final void setAmount(String amount) {
		this.amount = amount;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public final void setManual(String manual) {
		this.manual = manual;
	}

}
