package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Subtracts the amount before going back to the previous page.
 */
final class ConfirmPriceClickListener implements View.OnClickListener {
    final ReservationView owner;
    private final Double amount;

    ConfirmPriceClickListener(ReservationView owner, Double amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void onClick(View view) {
        owner.total = owner.total - amount.doubleValue();
        owner.showPreviousPage();
        // Removed after the previous page is shown.
        owner.removeViewByTag("ProductConfirmation");
    }
}
