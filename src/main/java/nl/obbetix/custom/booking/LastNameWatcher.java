/*
 * Text watcher for the last-name field, built around one guest Address and its ReservationView.
 * Each change overwrites the last name with the full current text, and afterTextChanged then has
 * the view recheck its continue button.
 */
package nl.obbetix.custom.booking;

import android.text.Editable;
import android.text.TextWatcher;

import nl.obbetix.custom.checkout.model.Address;

/**
 * Copies the typed text into the guest's last name and re-checks whether Continue is allowed.
 */
final class LastNameWatcher implements TextWatcher {
    /**
     * The view whose continue button is rechecked after every edit.
     */
    final ReservationView owner;
    private final Address guest;

    LastNameWatcher(ReservationView reservationview, Address address) {
        super();
        owner = reservationview;
        guest = address;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        owner.updateContinueButton();

    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i,
                                        int j, int k) {

    }

    /**
     * This runs before afterTextChanged, so updateContinueButton already sees the new last name.
     */
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
                                    int k) {
        // The full text replaces the name on each change, so clearing the field stores an empty
        // string, not null.
        guest.setLastName(charsequence.toString());

    }
}
