/*
 * Stand-in for the swipe row of the com.jiang.android.lib library (not served by the registry; the
 * names are the callers'). The app turns swiping off, so the row is its content; a() closes it and
 * tells the delegate (d: a opened, b closed, c starts opening).
 */
package com.jiang.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeItemLayout extends FrameLayout {

    private boolean swipeAble = true;
    private boolean opened;
    private d delegate;

    public SwipeItemLayout(Context context) {
        super(context);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeAble(boolean swipeAble) {
        this.swipeAble = swipeAble;
    }

    public void setDelegate(d delegate) {
        this.delegate = delegate;
    }

    public void a() {
        if (opened) {
            opened = false;
            if (delegate != null) {
                delegate.b(this);
            }
        }
    }

    public interface d {
        void a(SwipeItemLayout layout);

        void b(SwipeItemLayout layout);

        void c(SwipeItemLayout layout);
    }
}
