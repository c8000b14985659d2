package nl.obbetix.custom.deal;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * String fields start as "", so their getters return null only if a setter was given null; both
 * dates stay null until set.
 */
public final class PeriodInfo {
	private String alias = "";
	private String code = "";
	private String details = "";
	private String extra = "";
	private String header = "";
	private String label = "";
	private String limit = "";
	private String note = "";
	private String owner = "";
	private String period = "";
	private String subtitle = "";
	private String title = "";
	private Date startDate;
	private Date endDate;

	public final String getTitle() {
		return title;
	}

	public final void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public final String getDetails() {
		return details;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Matches "day" and "month" in any letter case and returns the Dutch labels; any other value
	 * is returned unchanged. A null period throws NullPointerException.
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

	public final void setLabel(String label) {
		this.label = label;
	}

	public final Date getStartDate() {
		return this.startDate;
	}

	public final void setDetails(String details) {
		this.details = details;
	}

	public final Date getEndDate() {
		return this.endDate;
	}

	public final void setPeriod(String period) {
		this.period = period;
	}

	public final String getCode() {
		return this.code;
	}

	/**
	 * Takes Unix seconds as a decimal string, e.g. "1000" becomes 1,000,000 ms. Non-numeric or
	 * null input throws NumberFormatException. The time zone does not change the stored instant.
	 */
	public final void setStartDate(String seconds) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(Long.valueOf(seconds).longValue() * 1000L);
		this.startDate = calendar.getTime();
	}

	public final String getOwner() {
		return this.owner;
	}

	public final void setEndDate(String seconds) {
		Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
		calendar.setTimeInMillis(Long.valueOf(seconds).longValue() * 1000L);
		this.endDate = calendar.getTime();
	}

	public final String getHeader() {
		return this.header;
	}

	public final void setAlias(String alias) {
		this.alias = alias;
	}

	public final String getLimit() {
		return this.limit;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final String getExtra() {
		return this.extra;
	}

	public final void setOwner(String owner) {
		this.owner = owner;
	}

	public final void setHeader(String header) {
		this.header = header;
	}

	public final void setNote(String note) {
		this.note = note;
	}

	public final void setLimit(String limit) {
		this.limit = limit;
	}

	public final void setExtra(String extra) {
		this.extra = extra;
	}

}
