/*
 * Touch listener for CardWidget's loading overlay. It holds the widget but acts only through its
 * return value, so no touch gets through.
 */
package nl.obbetix.custom.card;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true consumes every touch, so the views below the loading overlay receive none.
 */
final class OverlayTouchListener implements View.OnTouchListener
{
	final CardWidget widget;

	OverlayTouchListener(CardWidget cardWidget) {
		this.widget = cardWidget;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		return true;
	}
}
