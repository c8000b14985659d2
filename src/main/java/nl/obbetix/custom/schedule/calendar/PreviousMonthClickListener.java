/*
 * Moves the owner's month back one step only while the target month still lies after the last day
 * of the previous calendar month, so the current month is normally the earliest one reachable. It
 * then notifies the month listener, and the grid changes only after refresh.
 */
package nl.obbetix.custom.schedule.calendar;

import android.view.View;

import java.util.Calendar;
import java.util.Date;

final class PreviousMonthClickListener implements View.OnClickListener {

	final CalendarView owner;
    
    PreviousMonthClickListener(CalendarView parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(View v)
    {
        Calendar lastMonthEnd = Calendar.getInstance();
        lastMonthEnd.setTime(new Date());
        lastMonthEnd.add(Calendar.MONTH, -1);
        lastMonthEnd.set(Calendar.DAY_OF_MONTH, lastMonthEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
        Calendar cm = Calendar.getInstance();
        cm.setTime(owner.month);
        cm.add(Calendar.MONTH, -1);
        // For example, with today being 15 March, showing April steps back to March. When March is
        // shown, the target lands in February, not after 28 or 29 February, so nothing happens.
        if(lastMonthEnd.before(cm))
        {
            owner.month = CalendarView.shiftMonth(owner.getMonth(), -1);
            if(owner.monthListener != null)
                owner.monthListener.onMonthChanged();
        }
    }
}
