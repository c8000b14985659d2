/*
 * Steps the card flipper back one screen when clicked.
 */
package nl.obbetix.custom.card;

import android.view.View;

final class BackClickListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v) {
		CardWidget.screenFlipper.showPrevious();
	}
}
