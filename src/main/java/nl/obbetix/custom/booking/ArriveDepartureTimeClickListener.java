/*
 * Keeps no state besides the reservation view, and every click runs the same two steps. The tag
 * ArriveDepartureTime names the view to drop.
 */
package nl.obbetix.custom.booking;

import android.view.View;

final class ArriveDepartureTimeClickListener implements View.OnClickListener {

    final ReservationView owner;

    ArriveDepartureTimeClickListener(final ReservationView owner) {
        this.owner = owner;
    }

    /**
     * Goes back to the previous page, then removes the view tagged ArriveDepartureTime.
     */
    public final void onClick(final View view) {

        owner.showPreviousPage();

        owner.removeViewByTag("ArriveDepartureTime");

    }

}
