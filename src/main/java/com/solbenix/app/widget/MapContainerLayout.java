/*
 * Keeps an enclosing ScrollView from intercepting a gesture that starts over this layout, and
 * hands control back on ACTION_UP. setScrollView must be called before any touch arrives, or
 * onInterceptTouchEvent dereferences a null field.
 */
package com.solbenix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class MapContainerLayout extends LinearLayout {

    private ScrollView scrollView;

    public MapContainerLayout(Context context) {
        super(context);
    }

    public MapContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            scrollView.requestDisallowInterceptTouchEvent(false);
        } else {
            scrollView.requestDisallowInterceptTouchEvent(true);
        }
        // Returning false leaves events flowing to the children, so only the ScrollView's
        // interception is affected.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Consumes every event that reaches the layout itself, which keeps the gesture here.
        return true;
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
