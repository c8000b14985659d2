package nl.obbetix.custom.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Button listener that cancels the dialog it was built with, not the one passed to onClick.
 */
final class DayTimeDismissDialogListener implements DialogInterface.OnClickListener {

    final ReservationView owner;
    private final AlertDialog dialog;

    DayTimeDismissDialogListener(final ReservationView value, final AlertDialog service) {
        owner = value;
        dialog = service;
    }

    public final void onClick(final DialogInterface listener, final int which) {
        dialog.cancel();
    }

}
