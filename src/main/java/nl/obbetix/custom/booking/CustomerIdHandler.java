/*
 * Handles the customer-id reply that starts the booking chain.
 */
package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CustomerIdHandler extends Handler {
    final ReservationView owner;

    CustomerIdHandler(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Nothing happens on a null payload or an id the reservation rejects.
        if (message.obj != null
                && owner.reservation.parseCustomerIdResponse((String) message.obj)) {
            Log.d("success", (new StringBuilder("first cust ID: "))
                    .append(owner.reservation.getCustomerId()).toString());
            // The first booking is submitted with the booking data at owner.counter, which the
            // connection check set to 0. Later replies continue in BookRecursionHandler.
            owner.showOptions(owner.reservation.getBookingData(owner.counter));
        }
    }
}
