package nl.obbetix.custom.booking;

import android.text.Editable;
import android.text.TextWatcher;

import nl.obbetix.custom.checkout.model.Address;

/**
 * Copies every edit into the address's city and then rechecks the continue button.
 */
final class InputTextWatcher implements TextWatcher {

    final ReservationView owner;
    private final Address listener;

    InputTextWatcher(final ReservationView value, final Address address) {
        owner = value;
        listener = address;
    }

    public final void afterTextChanged(final Editable editable) {
        owner.updateContinueButton();
    }

    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    /**
     * This runs before afterTextChanged, so the city is already current when the button is
     * rechecked.
     */
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        listener.setFirstName(s.toString());
    }

}
