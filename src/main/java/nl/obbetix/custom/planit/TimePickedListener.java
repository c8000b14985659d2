/*
 * Applies a picked time to the shared static appointment while keeping its year, month and day. It
 * then shows the time text with an " uur" suffix and clears the owner's timeNotSet flag.
 */
package nl.obbetix.custom.planit;

import java.util.Calendar;

import nl.obbetix.base.controls.TimeSelectedListener;

final class TimePickedListener implements TimeSelectedListener {

	final PlanitView owner;
    
    TimePickedListener(PlanitView parent) {
        this.owner = parent;
    }

    @Override
    public final void onTimeSelected(int hours, int minutes, String time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(PlanitView.appointment.getDate());
        // Seconds and milliseconds of the old date are kept, because set only replaces the fields
        // it is given.
        cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), hours, minutes);
        PlanitView.appointment.setDate(cal.getTime());

        owner.timeField.setText(time.concat(" uur"));
        owner.timeNotSet = false;
    }
}
