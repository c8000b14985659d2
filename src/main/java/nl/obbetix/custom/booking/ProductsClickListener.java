package nl.obbetix.custom.booking;

import android.view.View;

/**
 * Closes the products overlay: resets the view, then removes the view tagged "products".
 */
final class ProductsClickListener implements View.OnClickListener {
	final ReservationView owner;
	
	ProductsClickListener(ReservationView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.showPreviousPage();
		owner.removeViewByTag("products");
	}

}
