package nl.obbetix.custom.deal;

import android.view.View;

/**
 * Flips back one child, from the detail screen to the main screen.
 */
final class PreviousClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        DealCardView.showPreviousScreen();
    }

}
