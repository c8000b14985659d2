/*
 * Closes the newest voucher screen and shows the screen before it, then shows the loading
 * indicator for the current deal.
 */
package nl.obbetix.custom.card;

import android.view.View;

import nl.obbetix.base.LoadingIndicator;
import nl.obbetix.custom.deal.DealCardView;

final class RemoveScreenListener implements View.OnClickListener
{
	@Override
	public final void onClick(View v) {
		// Removes the last flipper child, which is the voucher screen most recently added by
		// refreshScreen. It needs at least one child to remove.
		CardWidget.screenFlipper.removeViewAt(CardWidget.screenFlipper.getChildCount() - 1);
		CardWidget.screenFlipper.setDisplayedChild(CardWidget.screenFlipper.getChildCount() - 1);
		LoadingIndicator.show(DealCardView.getDealId().intValue());
	}
}
