package nl.obbetix.custom.deal;

import android.view.View;

/**
 * Flips back one child: from the form to the detail screen, or from there to the main screen.
 */
final class BackClickListener implements View.OnClickListener{

    @Override
    public void onClick(View v) {
        DealCardView.showPreviousScreen();
    }

}
