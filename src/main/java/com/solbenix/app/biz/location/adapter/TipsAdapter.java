/*
 * Adapts a list of Tip suggestions for a list widget, showing each tip's name and, when it has
 * one, its address. The adapter copies the given list in the constructor and setTips replaces that
 * copy; neither notifies the list, so callers must call notifyDataSetChanged afterwards. Rows
 * reuse a TipsViewHolder stored in the view's tag.
 */
package com.solbenix.app.biz.location.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.solbenix.app.R;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Private copy of the tips; initialised here and only cleared or refilled afterwards.
     */
    private List<Tip> tips = new ArrayList<Tip>();

    public TipsAdapter(Context context, List<Tip> list) {
        super();
        this.context = context;
        // The list must not be null, since ArrayList.addAll throws on a null collection.
        this.tips.addAll(list);
    }

    public void setTips(List<Tip> tips) {
        // A null argument is ignored and the current tips stay in place.
        if (tips != null) {
            this.tips.clear();
            this.tips.addAll(tips);
        }
    }

    @Override
    public int getCount() {
        return tips != null ? tips.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return tips != null ? tips.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        TipsViewHolder holder;
        // Views are found once when the row is inflated and kept in the holder, so recycled rows
        // skip the lookups.
        if (view == null) {
            holder = new TipsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.adapter_inputtips, null);
            holder.nameView = view.findViewById(R.id.name);
            holder.addressView = view.findViewById(R.id.adress);
            view.setTag(holder);
        } else {
            holder = (TipsViewHolder) view.getTag();
        }

        if (tips == null) {
            return view;
        }

        holder.nameView.setText(tips.get(position).getName());
        String address = tips.get(position).getAddress();
        // A null or empty address hides the address view with GONE, so the row collapses to the
        // name; the VISIBLE branch is needed because a recycled row may have been hidden earlier.
        if (address != null && !address.equals("")) {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(address);
        } else {
            holder.addressView.setVisibility(View.GONE);
        }
        return view;
    }


    class TipsViewHolder {
        TextView nameView;
        TextView addressView;
    }
}
