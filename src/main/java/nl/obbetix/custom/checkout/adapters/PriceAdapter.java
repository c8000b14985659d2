/*
 * List adapter that shows each ProductOption as a row with its name and price, splitting the
 * amount text at the dot into a whole part and a fraction shown after a comma. A passed-in view is
 * reused and is only inflated when null; the name and fraction texts are set on every call, so a
 * recycled row keeps no stale fraction.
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
import nl.obbetix.custom.checkout.model.ProductOption;

public final class PriceAdapter extends BaseAdapter {

    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public PriceAdapter(final Context context, final ArrayList items) {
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
        textView.setText(((ProductOption) items.get(position)).getName());
        textView = (TextView) view.findViewById(ResIds.priceWholeText);
        // split the value into its whole and decimal part
        String[] units = ((ProductOption) items.get(position)).getAmount().split("\\.");

        // The whole part is the value up to the dot, or the whole value, e.g. "12".
        if (units != null && units.length > 0) {
            textView.setText("" + units[0]);
        }

        textView = (TextView) view.findViewById(ResIds.priceFractionText);

        // The fraction is shown in full with no rounding or padding, e.g. "12.3456" gives ",3456"
        // and "12.5" gives ",5"; "12" or "12." yields no second piece, so the fraction view is
        // cleared.
        if (units != null && units.length >= 2) {
            textView.setText("," + units[1]);
        } else {
            textView.setText("");
        }

        return view;
    }

}
