/*
 * A SwipeRefreshLayout that gives up a gesture once the finger moves sideways past the touch slop.
 * After that it stops intercepting for the rest of that gesture, leaving sideways scrolling to its
 * children.
 */
package com.solbenix.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Holds the x position recorded at ACTION_DOWN for measuring sideways travel.
     */
    private float mPrevX;
    private int mTouchSlop;
    /**
     * Once set, this stays true until the next ACTION_DOWN, even if the finger drifts back within
     * the slop.
     */
    private boolean mDeclined;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The touch slop is the platform's scaled distance in pixels.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPrevX = event.getX();
                mDeclined = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = event.getX();
                // For example, with a slop of 16, a down at x=100 followed by a move to x=120
                // gives 20, which exceeds 16, so the gesture is declined.
                float s = Math.abs(eventX - mPrevX);

                if (mDeclined || s > mTouchSlop) {
                    mDeclined = true;
                    return false;
                }
                break;
        }

        // Otherwise the parent's own pull-to-refresh logic decides.
        return super.onInterceptTouchEvent(event);
    }

}
