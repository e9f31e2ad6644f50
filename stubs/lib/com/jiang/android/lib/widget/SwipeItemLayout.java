/*
 * Stand-in for the swipe row of the com.jiang.android.lib library (not served by the registry; the
 * names are the callers'). The app turns swiping off, so the row is its content (d is the delegate
 * that would hear a opened, b closed, c starts opening; a() would close the row).
 */
package com.jiang.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The app always turns swiping off, and the stand-in's rows don't swipe.
     */
    public void setSwipeAble(boolean swipeAble) {
    }

    /*
     * A row that never opens has nothing to report to its delegate and nothing to close.
     */
    public void setDelegate(d delegate) {
    }

    public void a() {
    }

    public interface d {
        void a(SwipeItemLayout layout);

        void b(SwipeItemLayout layout);

        void c(SwipeItemLayout layout);
    }
}
