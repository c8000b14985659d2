package nl.obbetix.custom.booking;

import android.view.View;

final class FlagTwoClickListener implements View.OnClickListener {
	final ReservationView owner;
	
	FlagTwoClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// Stores the second choice as the string "2"; the submit form passes it into ProductInfo.
		owner.gender = "2";
	}

}
