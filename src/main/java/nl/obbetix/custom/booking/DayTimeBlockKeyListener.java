package nl.obbetix.custom.booking;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Returning true consumes every key, back included, so keys cannot dismiss the dialog.
 */
final class DayTimeBlockKeyListener implements DialogInterface.OnKeyListener {
	final ReservationView owner;
	
	DayTimeBlockKeyListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		// consume all key events
		return true;
	}

}
