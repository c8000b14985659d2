/*
 * Click handler that saves the two spinner selections into the owner's reservation and moves the
 * owner to its next page, or clears both stored values when either selection is empty.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.Spinner;

import nl.obbetix.custom.checkout.model.Choice;

final class SaveSelectionClickListener implements View.OnClickListener {

    final ReservationView owner;
    private final Spinner firstSpinner;
    private final Spinner secondSpinner;
    private final Choice item;
    
    SaveSelectionClickListener(final ReservationView owner, final Spinner spinner1,
            final Spinner spinner2, final Choice choice) {
        this.owner = owner;
        firstSpinner = spinner1;
        secondSpinner = spinner2;
        item = choice;
    }

    public final void onClick(final View view) {

        // matches("") is true only for the empty string, so both texts must be non-empty; each
        // spinner needs a selected item here, because getSelectedItem() is dereferenced without a
        // check.
        if (!firstSpinner.getSelectedItem().toString().matches("")
                && !secondSpinner.getSelectedItem().toString().matches("")) {
            owner.reservation.setFirstValue(firstSpinner.getSelectedItem().toString());
            owner.reservation.setSecondValue(secondSpinner.getSelectedItem().toString());
            owner.showSelectedGuests(item.getTitle());
            owner.showNextPage();
        } else {
            owner.reservation.setFirstValue(null);
            owner.reservation.setSecondValue(null);
        }

    }

}
