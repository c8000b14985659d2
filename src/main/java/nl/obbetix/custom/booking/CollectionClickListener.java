package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Goes back to the previous page, then removes the collection list view.
 */
final class CollectionClickListener implements View.OnClickListener {
    final ReservationView owner;

    CollectionClickListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onClick(View view) {
        owner.showPreviousPage();
        owner.removeViewByTag("CollectionList");
    }
}
