/*
 * Key listener for a dialog that reports every key event, the back key included, as handled, so
 * the dialog itself never reacts to keys.
 */
package nl.obbetix.custom.booking;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BlockKeyListener implements DialogInterface.OnKeyListener {

    final ReservationView owner;

    BlockKeyListener(final ReservationView owner) {
        this.owner = owner;
    }

    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        return true;
    }

}
