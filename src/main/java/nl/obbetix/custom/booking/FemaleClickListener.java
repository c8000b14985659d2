/*
 * Each click writes the same value to the owner's gender field, so repeated clicks change nothing.
 */
package nl.obbetix.custom.booking;

import android.view.View;

final class FemaleClickListener implements View.OnClickListener {
	final ReservationView owner;
	
	FemaleClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Stores the second choice as the string "2"; the submit form passes it into ProductInfo.
		owner.gender = "2";
	}

}
