package nl.obbetix.custom.booking;

import android.util.Log;
import android.view.View;

import nl.obbetix.custom.checkout.model.Choice;

final class ProductActionClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final Choice product;

	ProductActionClickListener(ReservationView owner, Choice product) {
		this.owner = owner;
		this.product = product;
	}

	@Override
	public final void onClick(View v) {
		owner.setProgressVisible(true);
		owner.reservation.selectChoice(product); // save the selected item
		// A choice that is not ranged goes by isTimed: a timed one opens arrival and departure
		// times, any other opens preferred time.
		if (!product.isGrouped()){ //the selected choice is not a range choice
			if (product.isEnabled()) {
				owner.showArriveDepartureTime(product);
			} else {
				owner.showPreferredTime(product);
			}
		} else { //the selected item is a range choice
					int range = owner.reservation.getRange();//get the range property
					owner.reservation.setRange(range); //set the range property
					Log.d("range", "the range is: " + range);
					// Range 2 opens arrival and departure, 1 opens the range choice, and 3 or any
					// other value opens preferred time.
					if (range == 3) {
						owner.showPreferredTime(product);
					} else if(range == 2){
						owner.showArriveDepartureTime(product);
					} else if(range == 1){
						owner.showArriveDepartureDayTime(product);
					}else{
						owner.showPreferredTime(product);
					}
		}

		owner.showNextPage();
		owner.setProgressVisible(false);
	}

}
