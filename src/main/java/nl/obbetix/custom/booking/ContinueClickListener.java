/*
 * Picks the page that follows the selection step.
 */
package nl.obbetix.custom.booking;

import android.view.View;

final class ContinueClickListener implements View.OnClickListener {
    final ReservationView owner;

    ContinueClickListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onClick(View view) {
        // An empty selection skips the collections page and goes straight to a non-final
        // confirmation.
        if (!owner.reservation.getSelection().hasItems()) {
            owner.showConfirmation(false);
            owner.showNextPage();
        } else {
            owner.showCollections();
            owner.showNextPage();
        }
    }
}
