/*
 * Callback run after the previous or next button has changed the calendar's month.
 */
package nl.obbetix.custom.schedule.calendar;

public interface MonthChangeListener {
    
	void onMonthChanged();
}
