package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Goes back to the previous page, then removes the view tagged "UserDetails".
 */
final class UserDetailsClickListener implements View.OnClickListener {
	final ReservationView owner;
	
	UserDetailsClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.showPreviousPage();
		owner.removeViewByTag("UserDetails");
	}

}
