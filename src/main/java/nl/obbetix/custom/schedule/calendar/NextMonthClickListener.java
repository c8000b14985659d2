/*
 * Advances the owner's month by one with no limit, then notifies the month listener; the grid
 * itself changes only when refresh is called.
 */
package nl.obbetix.custom.schedule.calendar;

import android.view.View;

final class NextMonthClickListener implements View.OnClickListener {

	final CalendarView owner;
    
    NextMonthClickListener(CalendarView parent) {
        this.owner = parent;
    }

    @Override
    public final void onClick(View v) {
        owner.month = CalendarView.shiftMonth(owner.getMonth(), 1);
        if(owner.monthListener != null)
            owner.monthListener.onMonthChanged();
    }
}
