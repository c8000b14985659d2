/*
 * Ties a checkable control to two views, so that ticking it shows the marker and lets the user go
 * on.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Mirrors the checked state in a marker image and in the next button's enabled state.
 */
final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ReservationView owner;
    private final ImageView selectedView;
    private final TextView nextButton;

    CheckedVisibilityListener(ReservationView reservationview,
                              ImageView imageview, TextView textview) {
        super();
        owner = reservationview;
        selectedView = imageview;
        nextButton = textview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton,
                                       boolean flag) {
        // Both views always follow the new checked state together, so the next button is enabled
        // exactly while the marker is visible.
        if (flag) {
            selectedView.setVisibility(View.VISIBLE);
            nextButton.setEnabled(true);
        } else {
            // INVISIBLE keeps the marker's layout space, so the row does not shift when it is
            // unticked.
            selectedView.setVisibility(View.INVISIBLE);
            nextButton.setEnabled(false);
        }
    }
}
