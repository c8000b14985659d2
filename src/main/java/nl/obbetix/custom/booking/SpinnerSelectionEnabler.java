/*
 * Selection listener that enables a text view only while both spinners show non-empty items, using
 * the same empty-string test as SaveSelectionClickListener.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

final class SpinnerSelectionEnabler implements AdapterView.OnItemSelectedListener {

    final ReservationView owner;
    private final Spinner firstSpinner;
    private final Spinner secondSpinner;
    private final TextView resultView;

    SpinnerSelectionEnabler(final ReservationView owner, final Spinner spinner1,
            final Spinner spinner2, final TextView textView) {
        this.owner = owner;
        firstSpinner = spinner1;
        secondSpinner = spinner2;
        resultView = textView;
    }

    /**
     * Both spinners are read again on every change, so the spinner, position and id arguments go
     * unused; picking an empty item in either spinner disables the view again.
     */
    public final void onItemSelected(final AdapterView<?> spinner, final View parent, final int position,
            final long id) {

        if (firstSpinner.getSelectedItem().toString().matches("")
                || secondSpinner.getSelectedItem().toString().matches("")) {
            resultView.setEnabled(false);
        } else {
            resultView.setEnabled(true);
        }

    }

    public final void onNothingSelected(final AdapterView<?> adapterView) {
    }

}
