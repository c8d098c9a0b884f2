/*
 * Backs a ListView with MapActivity's locations, drawing each one as the platform's two-line row
 * in the given typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List of MapActivity's locations. allItems holds every location; the list shows filteredItems,
 * which the search box narrows and which starts as all of them.
 */
public class MapListAdapter extends BaseAdapter {
    public final Context context;
    public final Typeface typeface;
    /**
     * These are copies of the caller's list, so later changes to that list do not reach the
     * adapter, though the MapItem objects are shared.
     */
    public final ArrayList<MapItem> allItems = new ArrayList<>();
    public final ArrayList<MapItem> filteredItems = new ArrayList<>();

    public MapListAdapter(Context context, ArrayList<MapItem> items, Typeface typeface) {
        this.context = context;
        this.typeface = typeface;
        allItems.addAll(items);
        filteredItems.addAll(items);
    }

    @Override
    public int getCount() {
        // The count, the items and the views all read filteredItems, so a position always indexes
        // the narrowed list and never allItems.
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so a location's id changes whenever the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; the typeface and both texts are set on every call so
        // that no text from an earlier row remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        TextView title = convertView.findViewById(android.R.id.text1);
        TextView snippet = convertView.findViewById(android.R.id.text2);
        title.setTypeface(typeface);
        snippet.setTypeface(typeface);
        title.setText(filteredItems.get(position).title);
        snippet.setText(filteredItems.get(position).snippet);
        return convertView;
    }
}
