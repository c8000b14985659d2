/*
 * Opens a date dialog on today's date for the departure. The picked date is handled by a
 * DepartureDateSetListener, which is given this listener and the departure date view.
 */
package nl.obbetix.custom.booking;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

final class DepartureDayClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final TextView dateView;

	DepartureDayClickListener(ReservationView owner, TextView dateView) {
		this.owner = owner;
		this.dateView = dateView;
	}

	@Override
	public final void onClick(View v) {
		// The dialog opens on today's date. Calendar months start at zero, which matches
		// DatePickerDialog, so they are passed unchanged.
		DepartureDateSetListener listener = new DepartureDateSetListener(this, dateView);
		// Calendar.getInstance uses the default time zone and locale, so today is the device's
		// local date.
		Calendar calendarToDisplay = Calendar.getInstance();
		int year = calendarToDisplay.get(calendarToDisplay.YEAR);
		int month = calendarToDisplay.get(calendarToDisplay.MONTH);
		int day = calendarToDisplay.get(calendarToDisplay.DAY_OF_MONTH);
		DatePickerDialog dialog = new DatePickerDialog(owner.context, listener, year, month, day);
		dialog.show();

	}

}
