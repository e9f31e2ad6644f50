/*
 * Binds the tab fragment's TabLayout and ViewPager fields to views in its inflated layout by id,
 * throwing if either is missing or of the wrong type. unbind clears both fields and the stored
 * target, and throws if it is called again.
 */
package com.solbenix.app.biz.history;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class HistoryTabFragment_ViewBinding implements Unbinder {
  private HistoryTabFragment target;

  public HistoryTabFragment_ViewBinding(HistoryTabFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
