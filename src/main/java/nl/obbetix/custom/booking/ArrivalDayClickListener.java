/*
 * Each click opens a date dialog on today's date. The picked date goes to an
 * ArriveDateSetListener, which is given this listener and the arrival date view.
 */
package nl.obbetix.custom.booking;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

final class ArrivalDayClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final TextView dateView;

	ArrivalDayClickListener(ReservationView owner, TextView v) {
		this.owner = owner;
		this.dateView = v;
	}

	@Override
	public final void onClick(View v) {
		ArriveDateSetListener listener = new ArriveDateSetListener(this, dateView);
		// The dialog opens on today's date. Calendar months start at zero, as DatePickerDialog
		// expects, so no adjustment is needed.
		Calendar calendarToDisplay = Calendar.getInstance();
	
		int year = calendarToDisplay.get(calendarToDisplay.YEAR);
		int month = calendarToDisplay.get(calendarToDisplay.MONTH);
		int day = calendarToDisplay.get(calendarToDisplay.DAY_OF_MONTH);

		// The dialog is built on the owner's context, so it appears over the reservation screen.
		DatePickerDialog dialog = new DatePickerDialog(owner.context, listener, year, month, day);
		dialog.show();

	}

}
