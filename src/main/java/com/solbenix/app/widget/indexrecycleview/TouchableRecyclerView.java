package com.solbenix.app.widget.indexrecycleview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The list of an index screen; it behaves as a plain RecyclerView.
 */
public class TouchableRecyclerView extends RecyclerView {
    public TouchableRecyclerView(Context context) {
        super(context);
    }

    /**
     * This constructor is the one used when the view is inflated from XML.
     */
    public TouchableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
