/*
 * Text watcher for the first-name field, built around one guest Address and its ReservationView.
 * onTextChanged copies the whole current text into that Address, and afterTextChanged then has the
 * view re-evaluate its continue button.
 */
package nl.obbetix.custom.booking;

import android.text.Editable;
import android.text.TextWatcher;

import nl.obbetix.custom.checkout.model.Address;

/**
 * Copies every edit into the guest's first name and then rechecks the continue button.
 */
final class FirstNameWatcher implements TextWatcher {

    final ReservationView owner;
    /**
     * The caller's Address itself is kept, not a copy, so edits land in the object the view
     * already holds.
     */
    private final Address guest;

    FirstNameWatcher(final ReservationView owner, final Address address) {
        this.owner = owner;
        guest = address;
    }

    public final void afterTextChanged(final Editable editable) {
        owner.updateContinueButton();
    }

    public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    /**
     * This runs before afterTextChanged, so the first name is already current when the button is
     * rechecked.
     */
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        guest.setFirstName(s.toString());
    }

}
