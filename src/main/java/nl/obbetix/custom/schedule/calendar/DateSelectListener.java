/*
 * Receives the date, at local midnight, of a day the user clicked.
 */
package nl.obbetix.custom.schedule.calendar;

import java.util.Date;

public interface DateSelectListener {
    
	void onDateSelected(Date date);
}
