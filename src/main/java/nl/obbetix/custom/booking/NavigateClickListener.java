package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Before the last page it shows the category list again. On the last page it goes back to the
 * previous page.
 */
final class NavigateClickListener implements View.OnClickListener {
    final ReservationView owner;
    private final boolean lastPage;

    NavigateClickListener(ReservationView reservationview,
                          boolean flag) {
        super();
        owner = reservationview;
        lastPage = flag;
    }

    @Override
    public final void onClick(View view) {
        if (!lastPage) {
            owner.removeAllViews();
            // The confirmation view goes first, so showNextPage lands on the category list after it.
            owner.flipper.addView(owner.confirmationView);
            owner.showAllCategories();
            owner.showNextPage();
        } else {
            owner.showPreviousPage();
            owner.removeViewByTag("FinalMijnReservation");
        }

    }
}
