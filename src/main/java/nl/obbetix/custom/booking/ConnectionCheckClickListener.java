/*
 * Once the summary is final, the user can start the booking chain only with a network connection.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.Toast;

import nl.obbetix.res.ResStrings;

/**
 * On the preview it goes to the user details. On the final summary it needs a network to book.
 */
final class ConnectionCheckClickListener implements View.OnClickListener {
    final ReservationView owner;
    private final boolean finalSummary;

    ConnectionCheckClickListener(ReservationView reservationview, boolean flag) {
        super();
        owner = reservationview;
        finalSummary = flag;
    }

    @Override
    public final void onClick(View view) {
        if (!finalSummary) {
            owner.showUserDetails();
            owner.showNextPage();
            return;
        }
        // Checks for a network before anything is sent. A null NetworkInfo means no active
        // network, and only a network that is connected or connecting goes ahead. Otherwise only a
        // short toast appears.
        if (owner.connectivityManager.getActiveNetworkInfo() != null
                && owner.connectivityManager.getActiveNetworkInfo()
                .isConnectedOrConnecting()) {
            owner.setProgressVisible(true);
            // The counter and the recorded bookings are reset before the chain starts.
            // CustomerIdHandler reads the first booking at the counter index, and
            // BookRecursionHandler compares the counter against its target.
            owner.counter = 0;
            owner.reservation.resetBookings();
            owner.loadCategories();
        } else {
            Toast.makeText(owner.context,
                    owner.context.getString(ResStrings.noConnection), Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
