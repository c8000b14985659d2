/*
 * On click, opens a date dialog set to today and passes the chosen date to a
 * DeliveryDateSetListener, together with the label it must update.
 */
package nl.obbetix.custom.booking;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

final class DeliveryDatePickerClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final TextView dateView;

	DeliveryDatePickerClickListener(ReservationView owner, TextView dateView) {
		this.owner = owner;
		this.dateView = dateView;
	}

	@Override
	public final void onClick(View v) {
		DeliveryDateSetListener listener = new DeliveryDateSetListener(this, dateView);
		// Calendar.getInstance uses the device's default time zone. MONTH is zero-based, which is
		// what DatePickerDialog expects.
		Calendar calendarToDisplay = Calendar.getInstance();
		int year = calendarToDisplay.get(calendarToDisplay.YEAR);
		int month = calendarToDisplay.get(calendarToDisplay.MONTH);
		int day = calendarToDisplay.get(calendarToDisplay.DAY_OF_MONTH);

		DatePickerDialog dialog = new DatePickerDialog(owner.context, listener, year, month, day);
		dialog.show();

	}

}
