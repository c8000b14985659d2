package nl.obbetix.custom.booking;

import android.view.View;

final class ArriveDepartureClickListener2 implements View.OnClickListener {

    final ReservationView owner;

    ArriveDepartureClickListener2(final ReservationView value) {
        owner = value;
    }

    /**
     * Shows the preferred date, then removes the view tagged ArriveDepartureTime.
     */
    public final void onClick(final View view) {

        owner.showPreviousPage();

        owner.removeViewByTag("ArriveDepartureTime");

    }

}
