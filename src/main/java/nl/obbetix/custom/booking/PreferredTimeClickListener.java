package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Goes back to the previous page, then removes the view tagged
 * "PreferredTime".
 */
final class PreferredTimeClickListener implements View.OnClickListener {
	final ReservationView owner;
	
	PreferredTimeClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.showPreviousPage();
		owner.removeViewByTag("PreferredTime");
	}

}
