/*
 * Shows or hides a selection marker with the checked state and lets the owner recompute its
 * confirm button.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

final class ToggleVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final ReservationView owner;
    private final ImageView selectedView;

    ToggleVisibilityListener(ReservationView reservationview,
                             ImageView imageview) {
        super();
        owner = reservationview;
        selectedView = imageview;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton,
                                       boolean flag) {
        // INVISIBLE keeps the marker's layout space, so the row does not shift.
        if (flag)
            selectedView.setVisibility(View.VISIBLE);
        else
            selectedView.setVisibility(View.INVISIBLE);
        // Called for both ticking and unticking, because the button state depends on all
        // selections, not just this one.
        owner.refreshConfirmButton();
    }
}
