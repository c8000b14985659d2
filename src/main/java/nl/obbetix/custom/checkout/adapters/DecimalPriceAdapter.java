/*
 * List adapter that shows each Variant as a row with its name and price, splitting the amount text
 * at the dot into a whole part and a fraction cut to two digits. A passed-in view is reused and is
 * only inflated when null; the name and fraction texts are set on every call, so a recycled row
 * keeps no earlier fraction.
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
import nl.obbetix.custom.checkout.model.Variant;

public final class DecimalPriceAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public DecimalPriceAdapter(final Context context,
            final ArrayList items) {
        this.context = context;
        this.items = items;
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

        if (view == null) {
            view = inflater.inflate(LayoutIds.priceItem, null);
        }

        TextView textView = (TextView) view.findViewById(ResIds.nameText);
        textView.setText(((Variant) items.get(position)).getName());
        textView = (TextView) view.findViewById(ResIds.priceWholeText);
        String string = null;
        // split drops trailing empty strings, so "12." gives ["12"] and shows no fraction, while
        // "" gives [""], an empty whole part.
        String[] units = ((Variant) items.get(position)).getAmount().split("\\.");

        // The whole part is the value up to the dot, or the whole value when it has none.
        if (units != null && units.length > 0) {
            textView.setText("" + units[0]);
        }

        textView = (TextView) view.findViewById(ResIds.priceFractionText);

        // Example: "12.3456" becomes "12" and ",34", and "12.5" becomes ",5" with no padding; with
        // more dots, as in "1.2.3", only the second piece is shown.
        if (units != null && units.length >= 2) {

            // show at most two decimals
            if (units[1].length() > 2) {
                string = units[1];
                units[1] = string.substring(0, 2);
            }

            textView.setText("," + units[1]);

        } else {
            textView.setText("");
        }

        return view;
    }

}
