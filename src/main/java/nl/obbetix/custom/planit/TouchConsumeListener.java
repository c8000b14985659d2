/*
 * Touch listener that returns true for every touch event, consuming it so the attached view never
 * reacts to touches itself.
 */
package nl.obbetix.custom.planit;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumeListener implements View.OnTouchListener {

	final PlanitView owner;
    
    TouchConsumeListener(PlanitView parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        //Do nothing
        return true;
    }
}
