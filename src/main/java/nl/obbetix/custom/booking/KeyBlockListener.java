package nl.obbetix.custom.booking;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes every key, including Back, so keys cannot close the dialog.
 */
final class KeyBlockListener implements DialogInterface.OnKeyListener {
    final ReservationView owner;

    KeyBlockListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final boolean onKey(DialogInterface dialoginterface, int i,
                               KeyEvent keyevent) {
        // Returning true marks the key as handled.
        return true;
    }
}
