/*
 * Binds a list of NewsItem objects to the rows of a list view. NewsView builds the list and passes
 * it in, and getView fills each row's title and description from the item at that row's position.
 * A row view handed back for reuse is refilled as it is. A new row is inflated only when none is
 * given, and a boolean resource chooses the tablet or the phone layout.
 */
package nl.obbetix.custom.news;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nl.obbetix.res.BoolIds;
import nl.obbetix.res.LayoutIds;
import nl.obbetix.res.ResIds;

public final class NewsAdapter extends BaseAdapter {
    /**
     * Raw list shared with NewsView. Elements are cast to NewsItem in getView, so any other type
     * stored here fails only when its row is drawn.
     */
    private ArrayList items;
    private Context context;
    private TextView titleView;
    private TextView descriptionView;
    public NewsListener listener = null;

    public NewsAdapter(Context context, ArrayList newsItems) {
        Log.v("Nieuws Adapter Constructor", "Constructor");
        this.context = context;
        this.items = newsItems;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int index) {
        return this.items.get(index);
    }

    @Override
    public final long getItemId(int index) {
        // The position itself is the id, so ids stay stable only while the list order does not
        // change.
        return index;
    }

    @Override
    public final View getView(int index, View view, ViewGroup viewGroup) {
        View rowView = view;
        if (view == null) {

          //set xml depending on device. 
          LayoutInflater inflater = (LayoutInflater) this.context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          
          // A reused row keeps whichever layout it was first inflated with; only fresh rows check
          // the resource.
          if ( this.context.getResources().getBoolean(BoolIds.is_tablet) ) {
            rowView = inflater.inflate(LayoutIds.news_row_tablet, viewGroup,
                    false);
          } else {
            rowView = inflater.inflate(LayoutIds.news_row, viewGroup,
                    false);
          }
          

        }

        this.titleView = (TextView) rowView.findViewById(ResIds.news_title);
        this.descriptionView = (TextView) rowView.findViewById(ResIds.news_description);

        this.titleView.setText(((NewsItem) this.items.get(index)).getTitle());
        this.descriptionView.setText(((NewsItem) this.items.get(index))
                .getDescription());

        // Tags the row with its current position as an Integer, overwritten each time the row is
        // reused for another position.
        rowView.setTag(Integer.valueOf(index));

        return rowView;
    }
}
