/*
 * Opens the product page for a tapped basket row.
 */
package nl.obbetix.custom.booking;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import nl.obbetix.custom.checkout.adapters.MixedItemAdapter;
import nl.obbetix.custom.checkout.model.Basket;
import nl.obbetix.custom.checkout.model.Row;

/**
 * Handles a tap on a basket row. The position indexes both the adapter and reservation.collectionItems, so
 * both must share one order.
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
    final ReservationView owner;
    private final MixedItemAdapter bookingItemAdapter;

    ItemClickListener(ReservationView reservationview,
                      MixedItemAdapter mixeditemadapter) {
        super();
        owner = reservationview;
        bookingItemAdapter = mixeditemadapter;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i,
                                  long l) {
        // The row is read from the adapter for the header check, while the basket is taken from
        // collectionItems at the same position.
        Row row = (Row) bookingItemAdapter
                .getItem(i);
        // Logs the tapped basket's label and first item once for each non-selectable row in
        // collectionItems. It changes no state.
        for (int z = 0; z < owner.reservation.collectionItems.size(); z++) {
            if (!((Row) owner.reservation.collectionItems.get(z))
                    .isSelectable()) {
                Basket clickedBasket = (Basket) owner.reservation.collectionItems.get(i);
                Log.d("idcc", (new StringBuilder("the id:"))
                        .append(clickedBasket.getLabel()).append(" ")
                        .append(clickedBasket.getItem(0)).toString());
            }
        }

        // A row that is both selectable and a header ends the tap here, so no product page opens
        // for it.
        if (row.isSelectable() && row.isHeader())
            return;
        Basket basket = (Basket) owner.reservation.collectionItems.get(i);
        // The adapter and the position go along, so the product page knows which row it belongs
        // to.
        owner.showCollectionProduct(basket, bookingItemAdapter, i);
        owner.showNextPage();
    }
}
