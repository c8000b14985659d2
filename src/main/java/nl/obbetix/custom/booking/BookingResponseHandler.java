/*
 * A Handler whose message carries the final submit response as a string. handleMessage hides the
 * progress indicator, has the reservation parse the response, and maps the result code to the
 * email verification page or a toast. It has to be created on a thread with a Looper, because the
 * no-argument Handler constructor binds to the current thread's looper.
 */
package nl.obbetix.custom.booking;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import nl.obbetix.res.ResStrings;

/**
 * Turns the final submit response into a completion page or a toast. slot holds the value that was
 * submitted.
 */
final class BookingResponseHandler extends Handler {
    final ReservationView owner;
    private final String slot;

    BookingResponseHandler(ReservationView reservationview, String s) {
        super();
        owner = reservationview;
        slot = s;
    }

    @Override
    public final void handleMessage(Message message) {
        // Hidden first, even when the response is null or cannot be parsed; in that case nothing
        // else is shown.
        owner.setProgressVisible(false);
        // The base Handler.handleMessage does nothing, so this call adds no behaviour.
        super.handleMessage(message);
        if (message.obj != null
                && owner.reservation.parseResultResponse((String) message.obj)) {
            // Read only after parseResultResponse has returned true for this message.
            String resultCode = owner.reservation.getResultCode();
            if (resultCode != null) {
                // Result "0" completes the booking only if "0" was also submitted; otherwise the
                // user is told it was not completed.
                if (resultCode.equals("0")) {
                    // slot must be non-null here, because equals is called on it.
                    if (slot.equals("0")) {
                        owner.showEmailVerification();
                        owner.showNextPage();
                    } else {
                        // This makeText overload takes a string resource id.
                        Toast.makeText(owner.context,
                                ResStrings.bookingNotCompleted, Toast.LENGTH_LONG).show();
                    }
                } else if (resultCode.equals("1")) {
                    // Result "1" fills the error format with a detail string.
                    String errorText = String.format(
                            owner.context.getString(ResStrings.bookingErrorFormat),
                            new Object[]{
                                    owner.context.getString(ResStrings.bookingErrorDetail)});
                    Toast.makeText(owner.context, errorText, Toast.LENGTH_LONG).show();
                } else if (resultCode.equals("2")) {
                    Toast.makeText(owner.context,
                            ResStrings.bookingRejected, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(owner.context,
                            ResStrings.bookingFailed, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(owner.context,
                        ResStrings.bookingFailed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
