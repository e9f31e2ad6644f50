/*
 * Draws a one-pixel grey line below each row that belongs to the same letter group as the next
 * row. hasDivider decides for a position. getItemOffsets reserves the pixel and onDraw paints it
 * at each visible child's bottom edge, so both must use the same test.
 */
package com.solbenix.app.widget.indexrecycleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel line under each row, left out where the next row starts another letter group.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public DividerDecoration(Context context) {
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        // There is no divider for a detached view (position -1), a missing adapter or the last
        // row.
        if (position < 0 || adapter == null || position + 1 >= adapter.getItemCount()) {
            return false;
        }
        if (!(adapter instanceof IndexAdapter)) {
            // An adapter that cannot report groups gets a line under every row but the last.
            return true;
        }
        String index = ((IndexAdapter) adapter).getItem(position).getIndex();
        String next = ((IndexAdapter) adapter).getItem(position + 1).getIndex();
        // Only the first characters are compared, so "A" and "Ab" share a group; a null index on
        // either side means no line.
        return index != null && next != null && index.charAt(0) == next.charAt(0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, parent.getChildAdapterPosition(view)) ? 1 : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            }
        }
    }
}
