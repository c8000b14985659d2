package nl.obbetix.custom.booking;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Cancels the stored progress dialog, not necessarily the one that was clicked.
 */
final class BookingDismissDialogListener implements DialogInterface.OnClickListener {
    final ReservationView owner;
    private final AlertDialog progressDialog;

    BookingDismissDialogListener(ReservationView reservationview,
                         AlertDialog alertdialog) {
        super();
        owner = reservationview;
        progressDialog = alertdialog;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        progressDialog.cancel();
    }
}
