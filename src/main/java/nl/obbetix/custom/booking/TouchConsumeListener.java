package nl.obbetix.custom.booking;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true claims every touch, so the views below this one receive none.
 */
final class TouchConsumeListener implements View.OnTouchListener {
	final ReservationView owner;
	
	TouchConsumeListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// consume the touch events (prevent scrolling and other touch actions)
		return true;
	}

}
