/*
 * Dialog button listener that cancels the AlertDialog given at construction on any click, ignoring
 * which button was pressed and the DialogInterface passed in.
 */
package nl.obbetix.custom.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final ReservationView owner;
    private final AlertDialog dialog;

    DismissDialogListener(final ReservationView owner, final AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public final void onClick(final DialogInterface listener, final int which) {
        dialog.cancel();
    }

}
