/*
 * Stand-in for the sticky-header decoration of the com.jiang.android.lib library (not served by
 * the registry; the names are the callers'). Each group of rows with one header id gets its header
 * above its first row, and the header of the top group stays pinned at the top of the list. a()
 * forgets the built headers after the data changed.
 */
package com.jiang.android.lib.a.a;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v4.util.LongSparseArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class i extends RecyclerView.ItemDecoration {

    private final h adapter;
    private final LongSparseArray<View> headers = new LongSparseArray<>();

    public i(h adapter) {
        this.adapter = adapter;
    }

    public void a() {
        headers.clear();
    }

    private boolean startsGroup(int position) {
        return position == 0 || adapter.a(position) != adapter.a(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View header(RecyclerView parent, int position) {
        long id = adapter.a(position);
        View view = headers.get(id);
        if (view == null) {
            RecyclerView.ViewHolder holder = adapter.a((ViewGroup) parent);
            adapter.a(holder, position);
            view = holder.itemView;
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(width, height);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            headers.put(id, view);
        }
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int top = position >= 0 && position < adapter.getItemCount() && startsGroup(position)
                ? header(parent, position).getHeight() : 0;
        outRect.set(0, top, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int index = 0; index < parent.getChildCount(); index++) {
            View child = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position >= adapter.getItemCount() || (index > 0 && !startsGroup(position))) {
                continue;
            }
            View header = header(parent, position);
            int top = Math.max(child.getTop() - header.getHeight(), 0);
            if (index == 0 && position + 1 < adapter.getItemCount() && startsGroup(position + 1)) {
                top = Math.min(top, child.getBottom() - header.getHeight());
            }
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }
}
