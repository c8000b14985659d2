/*
 * Throws away every page and starts the reservation flow again from the start page, without asking
 * first.
 */
package nl.obbetix.custom.booking;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
    final ReservationView owner;

    ResetClickListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onClick(View view) {
        owner.removeAllViews();
        owner.showStartPage();
        owner.showNextPage();
    }
}
