package com.solbenix.app.e;

import android.support.design.widget.TabLayout;

/**
 * Implements every callback with an empty body, so a caller can override only the callbacks it
 * needs.
 */
public class EmptyTabSelectedListener implements TabLayout.b_2 {
    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
