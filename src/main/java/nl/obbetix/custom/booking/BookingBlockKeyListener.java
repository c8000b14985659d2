package nl.obbetix.custom.booking;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Consumes every key, including Back, so keys cannot close the dialog.
 */
final class BookingBlockKeyListener implements DialogInterface.OnKeyListener {
    final ReservationView owner;

    BookingBlockKeyListener(ReservationView reservationview) {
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
