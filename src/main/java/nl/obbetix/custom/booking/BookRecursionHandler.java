/*
 * Drives a chain of bookings one response at a time, keyed on owner.counter and a fixed target
 * count. Each server reply is parsed and recorded, and then either the next booking is submitted
 * or the chain is closed. On close, the outcome code goes to sendBooking, which is "1" only if no
 * booking failed.
 */
package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

final class BookRecursionHandler extends Handler {
    final ReservationView owner;
    private final int target;

    BookRecursionHandler(ReservationView reservationview, int target) {
        super();
        owner = reservationview;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // A message with no payload is ignored and does not advance the counter, so the chain
        // stalls until a real reply arrives.
        if (message.obj != null) {
            boolean booked = OrderRepository.parseBookResponse((String) message.obj);
            Log.d("book:", (new StringBuilder(" "))
                    .append(booked).toString());
            owner.reservation.addBookingResult(booked);
            owner.counter = 1 + owner.counter;
            // Submit the next booking until all target bookings are done
            if (owner.counter < target) {
                Log.d("recursion: ", (new StringBuilder(""))
                        .append(owner.counter).toString());
                owner.progressBar.setProgress(1 + owner.progressBar.getProgress());
                owner.showOptions(owner.reservation.getBookingData(owner.counter));
                return;
            }
            // Once the counter has passed the target, nothing more happens.
            if (owner.counter == target) {
                if (owner.reservation.countFailures() == 0) {
                    owner.sendBooking("1");
                    owner.showEmailVerification();
                    owner.showNextPage();
                } else
                    owner.sendBooking("0");
            }
        }
    }
}
