/*
 * Reaches the reservation view through the ProductItemClickListener it was given.
 */
package nl.obbetix.custom.booking;

import android.content.DialogInterface;

/**
 * Positive button of the cancel dialog of a selected arrangement: cancelling starts the
 * reservation over at the start page.
 */
final class CancelConfirmClickListener implements DialogInterface.OnClickListener {
	final ProductItemClickListener parent;

	CancelConfirmClickListener(ProductItemClickListener productClickListener) {
		this.parent = productClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Every view is cleared before the start page is shown, and only then does the reservation
		// move on one page from it.
		parent.owner.removeAllViews();
		parent.owner.showStartPage();
		parent.owner.showNextPage();
	}

}
