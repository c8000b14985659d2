package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Closes the all-categories overlay: resets the view, then removes the view tagged
 * "allcategories".
 */
final class AllCategoriesClickListener implements View.OnClickListener {
	final ReservationView owner;
	
	AllCategoriesClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.showPreviousPage();
		owner.removeViewByTag("allcategories");
	}

}
