/*
 * Click listener that records one gender choice by writing the owning ReservationView's gender
 * field, and does nothing else.
 */
package nl.obbetix.custom.booking;

import android.view.View;

final class MaleClickListener implements View.OnClickListener {
	final ReservationView owner;
	
	MaleClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Stores the first choice as the string "1"; the submit form passes it into ProductInfo.
		owner.gender = "1";
	}

}
