/*
 * Set through ObbeTix.setKeyEventListener and cleared whenever another unit is shown.
 */
package nl.obbetix.bussloo;

import android.view.KeyEvent;

// The selected unit's handler for the back key; true when the key was used.
public interface KeyEventListener {
	boolean onKeyDown(int keyCode, KeyEvent event);
}
