/*
 * Applies the quantity chosen with the owner's radio buttons to the basket entry at position and
 * refreshes the adapter. It then leaves the CollectionProduct page.
 */
package nl.obbetix.custom.booking;

import android.view.View;

import nl.obbetix.custom.checkout.adapters.MixedItemAdapter;
import nl.obbetix.custom.checkout.model.Basket;

final class CollectionProductClickListener implements View.OnClickListener {
	final ReservationView owner;
	private final Basket collection;
	private final int position;
	private final MixedItemAdapter adapter;

	CollectionProductClickListener(ReservationView owner, Basket basket, int position, MixedItemAdapter adapter) {
		this.owner = owner;
		this.collection = basket;
		this.position = position;
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {

		// The index of the checked radio button becomes the quantity, so the third button sets
		// quantity 2.
		for (int i = 0; i < owner.radioButtons.size(); i++) {
			// Every checked button overwrites count and the entry, so when several are checked the
			// last index wins. When none is checked, the basket stays unchanged.
			if (owner.radioButtons.get(i).isChecked()) {
				owner.count = i;
				collection.setQuantity(owner.count);
				// Removing and then inserting at the same index replaces the entry without
				// shifting the others.
				owner.reservation.collectionItems.remove(position);
				owner.reservation.collectionItems.add(position, collection);
				// notifyDataSetChanged makes the list redraw with the new quantity.
				adapter.notifyDataSetChanged();
			}
		}
		owner.showPreviousPage();
		owner.removeViewByTag("CollectionProduct");
	}

}
