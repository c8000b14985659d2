/*
 * Swallows every touch on the loading overlay, so the screens beneath ignore taps while setLoading
 * shows it.
 */
package nl.obbetix.custom.deal;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements View.OnTouchListener{

    final DealCardView owner;

    ConsumeTouchListener(DealCardView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

}
