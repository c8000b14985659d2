/*
 * Takes the arrival date picked in a date dialog and records it three ways: as a java.sql.Date on
 * the owning view, as the reservation's arrival and arrival slot, and as a day/month/year label.
 */
package nl.obbetix.custom.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

final class ArriveDateSetListener implements DatePickerDialog.OnDateSetListener {
	final ArrivalDayClickListener parent;
	private final TextView dateView;

	ArriveDateSetListener(ArrivalDayClickListener parent, TextView v) {
		this.parent = parent;
		this.dateView = v;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The Date constructor wants years since 1900 and a zero-based month, the same month base
		// the picker uses; for example 2024, 0, 15 gives Date(124, 0, 15), which is 15 January
		// 2024.
		parent.owner.startDate = new java.sql.Date(year - 1900, monthOfYear, dayOfMonth);
		// The reservation takes a one-based month, so 0 for January becomes 1.
		parent.owner.reservation.setArrival(year, monthOfYear + 1, dayOfMonth);
		parent.owner.reservation.setArrivalSlot(year, monthOfYear + 1, dayOfMonth);
		dateView.setText(new StringBuilder().append(dayOfMonth).append("/").append(monthOfYear + 1).append("/")
				.append(year));
	}

}
