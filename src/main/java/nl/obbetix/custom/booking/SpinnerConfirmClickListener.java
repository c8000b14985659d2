/*
 * Confirms a spinner choice for a product. A non-empty item is stored as the reservation's
 * selected value, the product title is shown with the selected guests, and the view moves forward.
 * An empty item clears the value and stays on the page.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.Spinner;

import nl.obbetix.custom.checkout.model.Choice;

final class SpinnerConfirmClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final Spinner spinner;
	private final Choice product;

	SpinnerConfirmClickListener(ReservationView owner, Spinner spinner, Choice product) {
		this.owner = owner;
		this.spinner = spinner;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		// matches("") tests the whole string against an empty pattern, so it is true only for
		// exactly "".
		if (!spinner.getSelectedItem().toString().matches("")) {
			owner.reservation.setSelectedValue(spinner.getSelectedItem().toString());
			owner.showSelectedGuests(product.getTitle());
			owner.showNextPage();
		} else {
			owner.reservation.setSelectedValue(null);
		}
	}

}
