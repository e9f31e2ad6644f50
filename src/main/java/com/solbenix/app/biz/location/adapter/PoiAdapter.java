/*
 * Adapts a list of PoiItem results for a list widget, showing a title, a subtitle joined from
 * city, area and snippet, and a check mark on one selected row. The adapter keeps its own copy of
 * the list, filled by the constructor and replaced by setItems, plus a selectedIndex that starts
 * at the first row. Each row's view is reused through a PoiViewHolder kept in the view's tag, and
 * bind reads the adapter's list and selectedIndex directly. Only selectItem calls
 * notifyDataSetChanged; after setItems or setSelectedIndex the caller must notify for visible rows
 * to redraw.
 */
package com.solbenix.app.biz.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.solbenix.app.R;

import java.util.ArrayList;
import java.util.List;

public class PoiAdapter extends BaseAdapter {
    private Context context;
    /**
     * Private copy: the caller's list is copied in, so later changes to that list are not seen
     * until setItems is called again.
     */
    private List<PoiItem> items = new ArrayList<>();
    /**
     * Not range-checked; an index past the end simply leaves no row with a visible check mark.
     */
    private int selectedIndex = 0;

    public PoiAdapter(Context context, List<PoiItem> items) {
        super();
        this.context = context;
        this.items.addAll(items);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * A null argument is ignored and the current rows stay as they are.
     */
    public void setItems(List<PoiItem> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    public void selectItem(int index) {
        setSelectedIndex(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id names a different POI after setItems replaces
        // the list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PoiViewHolder holder;
        // First use inflates the row and caches its holder in the tag; a recycled view reuses the
        // cached holder, so the findViewById lookups run once per row view.
        if (view == null) {
            view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.view_holder_result, viewGroup, false);
            holder = new PoiViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (PoiViewHolder) view.getTag();
        }
        holder.bind(position);

        return view;
    }

    class PoiViewHolder {
        TextView titleView;
        TextView subtitleView;
        ImageView checkView;


        public PoiViewHolder(View itemView) {
            titleView = itemView.findViewById(R.id.text_title);
            subtitleView = itemView.findViewById(R.id.text_title_sub);
            checkView = itemView.findViewById(R.id.image_check);
        }

        public void bind(int position) {
            // A position beyond the current list leaves the recycled row showing whatever it held
            // before.
            if (position >= items.size()) {
                return;
            }

            PoiItem poi = items.get(position);
            titleView.setText(poi.getTitle());
            // Parts are joined with no separator, e.g. city "A", area "B" and snippet "C" show as
            // "ABC".
            subtitleView.setText(poi.getCityName() + poi.getAdName() + poi.getSnippet());
            // INVISIBLE rather than GONE keeps the check mark's space, so rows line up whether
            // selected or not.
            checkView.setVisibility(position == selectedIndex ? View.VISIBLE : View.INVISIBLE);
            // The subtitle is hidden only for row 0 when its POI id equals "regeo"; every other
            // row shows it, which also resets a recycled row that was hidden. getPoiId() must not
            // be null here.
            subtitleView.setVisibility(!(position == 0 && poi.getPoiId().equals("regeo")) ? View.VISIBLE : View.GONE);
        }
    }

}
