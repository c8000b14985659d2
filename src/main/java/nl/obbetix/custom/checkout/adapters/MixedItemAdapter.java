/*
 * List adapter for a mixed list of rows that picks the layout for each entry by asking the Row
 * itself: selectable rows are drawn as SimpleRow, headers as HeaderRow, and all other rows as
 * Basket. For every non-null row a fresh view is inflated and the recycled one is ignored, so a
 * row never keeps another kind's layout.
 */
package nl.obbetix.custom.checkout.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nl.obbetix.res.LayoutIds;
import nl.obbetix.res.ResIds;
import nl.obbetix.custom.checkout.model.Basket;
import nl.obbetix.custom.checkout.model.HeaderRow;
import nl.obbetix.custom.checkout.model.Row;
import nl.obbetix.custom.checkout.model.SimpleRow;

public final class MixedItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public MixedItemAdapter(final Context context, final ArrayList objects) {
        this.context = context;
        items = objects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {

        TextView textView = null;
        HeaderRow headerRow = null;
        SimpleRow simpleRow = null;
        Basket basket = null;

        // A null entry inflates nothing and returns the incoming recycled view unchanged.
        Row row = (Row) items.get(position);

        if (row != null) {
            // isSelectable is tested before isHeader, so a row that answers true to both is drawn
            // as a SimpleRow; each cast relies on the Row subtype giving flags that match its
            // class.
            if (row.isSelectable()) {
                simpleRow = (SimpleRow) row;
                view = inflater.inflate(LayoutIds.simpleRowItem, null);
                // The listeners are set to null and long-click is turned off, so the row carries
                // no click or long-click callbacks of its own.
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                textView = (TextView) view.findViewById(ResIds.rowLabelText);

                // When the label is null, the layout's default text stays in place.
                if (simpleRow.getLabel() != null) {
                    textView.setText(simpleRow.getLabel());
                }

            } else if (row.isHeader()) {
                headerRow = (HeaderRow) row;
                view = inflater.inflate(LayoutIds.headerRowItem, null);
                view.setOnClickListener(null);
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                textView = (TextView) view.findViewById(ResIds.headerLabelText);
                textView.setText(headerRow.getLabel());
            } else {
                basket = (Basket) row;
                view = inflater.inflate(LayoutIds.basketRowItem, null);
                // Basket rows skip the listener reset that the other two kinds get.
                textView = (TextView) view.findViewById(ResIds.rowLabelText);

                // Shows the option at the basket's quantity index. When there is none, or it is
                // null, it shows ":-*" plus the option count, e.g. ":-*3".
                if (basket.getQuantity() < basket.getOptions().size() && basket.getOption(basket.getQuantity()) != null) {
                    textView.setText(basket.getOption(basket.getQuantity()));
                } else {
                    textView.setText(":-*" + basket.getOptions().size());
                }
            }

        }

        return view;
    }

}
