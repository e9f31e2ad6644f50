/*
 * Stand-in for recyclerview-flexibledivider's HorizontalDividerItemDecoration (not served by the
 * registry): draws the given drawable, at its own height, under every row but the last.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable drawable;

    private HorizontalDividerItemDecoration(Drawable drawable) {
        this.drawable = drawable;
    }

    private int height() {
        return drawable == null ? 0 : Math.max(drawable.getIntrinsicHeight(), 0);
    }

    private boolean isLast(View view, RecyclerView parent) {
        return parent.getAdapter() == null
                || parent.getChildAdapterPosition(view) >= parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, isLast(view, parent) ? 0 : height());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!isLast(child, parent)) {
                // The divider spans the row's own left and right and ignores its translation and
                // bottom margin, while the library spans the list between its padding and moves
                // the divider with the row's translation.
                drawable.setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height());
                drawable.draw(c);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private Drawable drawable;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder drawable(int drawableId) {
            drawable = ContextCompat.getDrawable(context, drawableId);
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(drawable);
        }
    }
}
