/*
 * Routes a tap in the category list to the right next page.
 */
package nl.obbetix.custom.booking;

import android.view.View;
import android.widget.AdapterView;

import nl.obbetix.custom.checkout.model.Category;

final class CategorySelectListener implements
        AdapterView.OnItemClickListener {
    final ReservationView owner;

    CategorySelectListener(ReservationView reservationview) {
        super();
        owner = reservationview;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
                                  long l) {
        // The tap position indexes owner.categories directly, so that list must be in the same
        // order as the list's adapter.
        Category category = owner.categories.get(i);
        // The category named "Arrangementen" is matched in any letter case and opens the
        // arrangements page. Every other category opens its own product list.
        if (category.getName()
                .equalsIgnoreCase("Arrangementen")) {
            owner.showArrangements();
            owner.showNextPage();
        } else {
            owner.showProducts(category);
            owner.showNextPage();
        }
    }
}
