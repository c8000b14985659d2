/*
 * Carries out the cancellation once the user confirms it in the dialog.
 */
package nl.obbetix.custom.booking;

import android.content.DialogInterface;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {
    final CancelReservationClickListener parent;

    ConfirmCancelListener(
            CancelReservationClickListener cancelreservationclicklistener) {
        super();
        parent = cancelreservationclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        // All flipper pages are removed first, then the start page is rebuilt, and showNextPage
        // moves the flipper onto it.
        parent.owner.removeAllViews();
        parent.owner.showStartPage();
        parent.owner.showNextPage();
    }
}
