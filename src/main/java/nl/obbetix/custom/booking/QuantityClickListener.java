/*
 * Leaves the quantity page in one of two ways, depending on whether the owner is still loading.
 */
package nl.obbetix.custom.booking;

import android.view.View;

final class QuantityClickListener implements View.OnClickListener {
    final ReservationView owner;
    private final Double amount;

    QuantityClickListener(ReservationView owner, Double amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        // While loading, the flow restarts from the start page and the total stays as it is.
        if (owner.loading) {
            owner.removeAllViews();
            owner.showStartPage();
            owner.showNextPage();
        } else {
            // Only the stored total drops; the confirmation view is shown as it was built.
            owner.total = owner.total - amount.doubleValue();
            owner.removeAllViews();
            // The flipper is rebuilt with just the stored confirmation view, so showNextPage
            // returns to it.
            owner.flipper.addView(owner.confirmationView);
            owner.showNextPage();
        }
    }
}
