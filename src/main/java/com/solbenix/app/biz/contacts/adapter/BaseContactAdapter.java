/*
 * Generic RecyclerView adapter that keeps its own copy of the items and inflates a single row
 * layout for every position. Subclasses create the holders and bind the rows. Each bind runs the
 * onViewHolderCreated hook, attaches the optional item-click listener and then calls bindItem.
 */
package com.solbenix.app.biz.contacts.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseContactAdapter<T> extends RecyclerView.Adapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items = new ArrayList<>();
    protected OnItemClickListener itemClickListener;
    protected int layoutRes;

    public interface OnItemClickListener<T>{
        void onItemClick(View root, T item, int position);
    }

    /**
     * items must not be null, since addAll throws on null. Later changes to the caller's list do
     * not reach the adapter.
     */
    public BaseContactAdapter(Context context,List<T> items,int layoutRes){
        this.context = context;
        this.items.addAll(items);
        this.layoutRes = layoutRes;
        this.inflater = LayoutInflater.from(context);
    }

    public abstract BaseViewHolder createViewHolder(View root);

    public BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(layoutRes, parent, false);
        return createViewHolder(view);
    }

    /**
     * Runs at the start of every bind, not only after creation, and is empty by default.
     */
    public void onViewHolderCreated(BaseViewHolder viewHolder) {

    }

    public void bindViewHolderAt(final BaseViewHolder viewHolder, int position) {
        onViewHolderCreated(viewHolder);
        if (itemClickListener != null){
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so a holder that was reused or moved
                    // reports its current row rather than the one it was bound at.
                    int position = viewHolder.getLayoutPosition();
                    itemClickListener.onItemClick(viewHolder.itemView,items.get(position),position);
                }
            });
        }
        bindItem(viewHolder, items.get(position), position);
    }

    public abstract void bindItem(BaseViewHolder viewHolder, T item, int position);

    /**
     * A null list is ignored and the old items remain. Callers must notify the adapter after a
     * change.
     */
    public void setItems(List<T> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolderAt((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
