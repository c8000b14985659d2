/*
 * On a row tap, takes the Choice at the same index in the items list, shows its description and
 * moves to the next page. Row positions must line up with list indices, and an item that is not a
 * Choice fails the cast.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import nl.obbetix.custom.checkout.model.Choice;

final class ItemPickClickListener implements AdapterView.OnItemClickListener {
	final ReservationView owner;
	private final ArrayList items;

	ItemPickClickListener(ReservationView owner, ArrayList items) {
		this.owner = owner;
		this.items = items;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		final Choice product = (Choice) items.get(position);
		owner.showDescription(product);
		owner.showNextPage();
	}

}
