/*
 * Opens a support contact for the current reservation. The subject line comes from the app's
 * string resources, and the reservation's contactSupport does the rest with the owner's context.
 */
package nl.obbetix.custom.booking;

import android.util.Log;
import android.view.View;

import nl.obbetix.res.ResStrings;

final class SupportClickListener implements View.OnClickListener {
    final ReservationView owner;

    SupportClickListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onClick(View view) {
        Log.d("click", ":P");
        owner.reservation.countFailures();
        String subject = owner.context.getString(ResStrings.supportSubject);
        owner.reservation.contactSupport(owner.context, subject);
    }
}
