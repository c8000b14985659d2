/*
 * Key listener that returns true for every key event, consuming it so the view it is attached to
 * never handles key input itself.
 */
package nl.obbetix.custom.planit;

import android.view.KeyEvent;
import android.view.View;

final class KeyConsumeListener implements View.OnKeyListener {

	final PlanitView owner;
    
    KeyConsumeListener(PlanitView parent) {
        this.owner = parent;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        //Do nothing
        return true;
    }
}
