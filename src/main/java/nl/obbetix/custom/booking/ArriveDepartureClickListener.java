package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Closes the arrive/departure overlay: resets the view, then removes the view tagged
 * "ArriveDepartureDayTime".
 */
final class ArriveDepartureClickListener implements View.OnClickListener {
	final ReservationView owner;

	ArriveDepartureClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ReservationView.resetView(owner);
		owner.removeViewByTag("ArriveDepartureDayTime");
	}

}
