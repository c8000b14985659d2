package nl.obbetix.custom.booking;

import android.text.Editable;
import android.text.TextWatcher;

import nl.obbetix.custom.checkout.model.Address;

/**
 * Copies the typed text into the address zip and re-checks whether Continue is allowed.
 */
final class SearchTextWatcher implements TextWatcher {
    final ReservationView owner;
    private final Address filter;

    SearchTextWatcher(ReservationView reservationview, Address ookaddr) {
        super();
        owner = reservationview;
        filter = ookaddr;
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
     * This runs before afterTextChanged, so updateContinueButton already sees the new zip.
     */
    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j,
                                    int k) {
        filter.setLastName(charsequence.toString());

    }
}
