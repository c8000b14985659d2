/*
 * List adapter that shows each Category by name in a one-line text row, reusing the recycled view
 * when one is passed and inflating a new one only when it is null.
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
import nl.obbetix.custom.checkout.model.Category;

public final class SimpleTextAdapter extends BaseAdapter {

    private ArrayList items;
    private LayoutInflater inflater;

    public SimpleTextAdapter(final Context context, final ArrayList categories) {
        items = categories;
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
            view = inflater.inflate(LayoutIds.simpleTextItem, null);
        }

        final TextView textView = (TextView) view.findViewById(ResIds.nameText);
        // Every entry must be a Category, because the raw list is cast for each row; the name is
        // set on every call, so a reused view never shows an earlier category.
        textView.setText(((Category) items.get(position)).getName());

        return view;
    }

}
