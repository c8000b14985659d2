/*
 * Rebuilds the final confirmation page and moves to it, showing the progress bar around the
 * rebuild.
 */
package nl.obbetix.custom.booking;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final ReservationView owner;

    RefreshClickListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onClick(View view) {
        owner.setProgressVisible(true);
        owner.showConfirmation(true);
        owner.showNextPage();
        owner.setProgressVisible(false);
    }
}
