package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Moves on to email verification, then removes the guest selection view.
 */
final class GuestsClickListener implements View.OnClickListener {
    final ReservationView owner;

    GuestsClickListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onClick(View view) {
        owner.showPreviousPage();
        // Removed after the next page is shown.
        owner.removeViewByTag("SelectedGuests");
    }
}
