/*
 * Confirms the arrival and departure times and dates chosen on the day/time page. The times are
 * stored on the reservation, both dates must have been picked, and departure must not come before
 * arrival. Only then is the guest page for the product's title shown.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import nl.obbetix.res.ResStrings;
import nl.obbetix.custom.checkout.model.Choice;

final class DayTimeConfirmClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final Choice product;
	private final Spinner secondSpinner;
	private final TextView dateView;
	private final TextView secondDateView;
	private final Spinner spinner;

	DayTimeConfirmClickListener(ReservationView owner, Spinner typeSpinnerArrival, Spinner typeSpinnerDeparture,
			TextView arrivalDay, TextView departureDay, Choice product) {
		this.owner = owner;
		this.spinner = typeSpinnerArrival;
		this.secondSpinner = typeSpinnerDeparture;
		this.dateView = arrivalDay;
		this.secondDateView = departureDay;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		// An empty arrival or departure time clears both stored times, and nothing else happens.
		if (spinner.getSelectedItem().toString().matches("")
				|| secondSpinner.getSelectedItem().toString().matches("")) {
			owner.reservation.setArriveTime(null);
			owner.reservation.setDepartTime(null);
		} else {
			// The times are stored before the dates are checked, so they stay set even when a
			// toast refuses the dates.
			owner.reservation.setArriveTime(spinner.getSelectedItem().toString());
			owner.reservation.setDepartTime(secondSpinner.getSelectedItem().toString());

			// A date view still showing "DD/MM/JJJJ" means that date was never picked, so both
			// dates are required.
			if (dateView.getText().equals("DD/MM/JJJJ") || secondDateView.getText().equals("DD/MM/JJJJ")) {
				Toast.makeText(owner.context, owner.getResources().getString(ResStrings.DATES_REQUIRED),
						Toast.LENGTH_SHORT).show();
			} else {
				// Departure on the same day as arrival is accepted; only a departure before
				// arrival is refused.
				if (owner.endDate.compareTo(owner.startDate) >= 0) {
					owner.showSelectedGuests(product.getTitle());
					owner.showNextPage();
				} else {
					Toast.makeText(
							owner.context,
							owner.getResources().getString(ResStrings.DATE_ORDER_ERROR),
							Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

}
