/*
 * Stores a picked delivery date on the reservation as both a date and a slot. It then shows the
 * date as day/month/year in black and asks the view to refresh its continue button.
 */
package nl.obbetix.custom.booking;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.widget.DatePicker;
import android.widget.TextView;

final class DeliveryDateSetListener implements DatePickerDialog.OnDateSetListener {
	final DeliveryDatePickerClickListener parent;
	private final TextView dateView;

	DeliveryDateSetListener(DeliveryDatePickerClickListener listener, TextView dateView) {
		this.parent = listener;
		this.dateView = dateView;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		// The picker's month is zero-based and the reservation's is one-based, so 11 (December) is
		// passed as 12.
		parent.owner.reservation.setDeliveryDate(year, month + 1, day);
		parent.owner.reservation.setDeliverySlot(year, month + 1, day);
		dateView.setText(new StringBuilder().append(day).append("/").append(month + 1).append("/").append(year));
		dateView.setTextColor(Color.BLACK);
		parent.owner.updateContinueButton();
	}

}
