/*
 * Handles a click on a selectable day, but only when a date listener is set; otherwise the click
 * does nothing, not even a highlight. It first resets every button tagged true to the available
 * look, then highlights the clicked button. Finally it passes the midnight date of that day, in
 * the owner's current month, to the listener.
 */
package nl.obbetix.custom.schedule.calendar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.GregorianCalendar;

import nl.obbetix.R;

final class DayClickListener implements View.OnClickListener {

	final CalendarView owner;
    
	private final int day;
    
    DayClickListener(CalendarView parent, int day) {
        this.owner = parent;
        this.day = day;
    }

    @Override
    public final void onClick(View w) {
        if(owner.dateListener != null) {
            Calendar currentMonth = Calendar.getInstance();
            currentMonth.setTime(owner.month);
            // owner.month is read at click time, so it must still match the drawn grid for the
            // date to be right.
            GregorianCalendar date = new GregorianCalendar(currentMonth.get(Calendar.YEAR), currentMonth.get(Calendar.MONTH), day);
            int countWeeks = owner.weekContainer.getChildCount();
            // Walks every week row and every button in the grid, relying on the row and Button
            // layout that CalendarView builds; any other child type makes the casts fail.
            for(int weekIndex = 0; weekIndex < countWeeks; weekIndex++) {
                View week = owner.weekContainer.getChildAt(weekIndex);
                int countdays = ((LinearLayout) week).getChildCount();
                for(int dayIndex = 0; dayIndex < countdays; dayIndex++)
                {
                    Button dayButton = (Button) ((LinearLayout)week).getChildAt(dayIndex);
                    if(dayButton.getTag() != null && dayButton.getTag().equals(Boolean.TRUE))
                        dayButton.setBackgroundResource(R.drawable.calendar_day_available);
                }
            }

            if(owner.limitFuture.booleanValue())
                w.setBackgroundResource(R.drawable.calendar_day_selected_limited);
            else
                w.setBackgroundResource(R.drawable.calendar_day_selected);
            owner.dateListener.onDateSelected(date.getTime());
        }
    }
}
