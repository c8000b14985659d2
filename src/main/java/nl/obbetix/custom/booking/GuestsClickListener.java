package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Goes back to the previous page, then removes the guest selection view.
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
        // Removed after the previous page is shown.
        owner.removeViewByTag("SelectedGuests");
    }
}
