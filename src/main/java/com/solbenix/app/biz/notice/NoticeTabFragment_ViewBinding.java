/*
 * Binds the tab strip and pager fields by id when created and releases them on unbind; a second
 * unbind throws because the target has already been cleared.
 */
package com.solbenix.app.biz.notice;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class NoticeTabFragment_ViewBinding implements Unbinder {
  private NoticeTabFragment target;

  public NoticeTabFragment_ViewBinding(NoticeTabFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from the layout or the view has a
    // different type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NoticeTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
