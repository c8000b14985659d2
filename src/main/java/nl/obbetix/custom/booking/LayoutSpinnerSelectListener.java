/*
 * Reads the spinner position as the guest count minus one, so position 0 means one guest. On each
 * selection it stores the count, asks the view to show guest forms in the given layout, and
 * refreshes the continue button.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

final class LayoutSpinnerSelectListener implements AdapterView.OnItemSelectedListener {
	final ReservationView owner;
	private final LinearLayout layout;

	LayoutSpinnerSelectListener(ReservationView owner, LinearLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		owner.reservation.setGuestCount(position + 1);
		owner.showGuestForms(layout);
		owner.updateContinueButton();
	}

	/**
	 * No selection leaves the stored guest count unchanged.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}

}
