/*
 * Takes the departure date picked in a date dialog. It stores it as a java.sql.Date in the view's
 * endDate, as the reservation's departure and departure slot, and as a day/month/year label.
 */
package nl.obbetix.custom.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

final class DepartureDateSetListener implements DatePickerDialog.OnDateSetListener {
	final DepartureDayClickListener parent;
	private final TextView dateView;

	DepartureDateSetListener(DepartureDayClickListener parent, TextView dateView) {
		this.parent = parent;
		this.dateView = dateView;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The year is given as years since 1900 and the month stays zero-based; 2024, 5, 3 gives
		// Date(124, 5, 3), which is 3 June 2024.
		parent.owner.endDate = new java.sql.Date(year - 1900, monthOfYear, dayOfMonth);
		parent.owner.reservation.setDeparture(year, monthOfYear + 1, dayOfMonth);
		parent.owner.reservation.setDepartureSlot(year, monthOfYear + 1, dayOfMonth);
		dateView.setText(new StringBuilder().append(dayOfMonth).append("/").append(monthOfYear + 1).append("/")
				.append(year));
	}

}
