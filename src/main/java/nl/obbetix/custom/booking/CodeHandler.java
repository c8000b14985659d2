/*
 * Handles the server reply that should carry a reservation code. Only when the reservation accepts
 * the reply is the code stored and the order sent.
 */
package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class CodeHandler extends Handler {
    final ReservationView owner;

    CodeHandler(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // A null payload or a failed parse ends the handling with no state change, so submitOrder
        // is never reached.
        if (message.obj != null
                && owner.reservation.parseCodeResponse((String) message.obj)) {
            Log.d("success", (new StringBuilder("first code: "))
                    .append(owner.reservation.getReservationCode()).toString());
            // The code is saved through the owner's context before submitOrder runs, so it is
            // already stored when the order goes out.
            owner.reservation.saveCode(owner.context, owner.reservation.getReservationCode());
            owner.submitOrder();
        }
    }
}
