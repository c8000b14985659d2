/*
 * Closes the cancel-confirmation dialog and keeps the reservation as it is.
 */
package nl.obbetix.custom.booking;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnClickListener {
    final CancelReservationClickListener parent;

    DismissCancelListener(
            CancelReservationClickListener cancelreservationclicklistener) {
        super();
        parent = cancelreservationclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // cancel closes the dialog and fires any cancel listener on it. No reservation state is
        // touched.
        dialoginterface.cancel();
    }
}
