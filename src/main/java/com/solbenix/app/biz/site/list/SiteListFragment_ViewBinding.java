/*
 * Looks up the fragment's recycler view and refresh layout by id when binding, and sets both
 * fields back to null on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type.
 */
package com.solbenix.app.biz.site.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;
import com.solbenix.app.widget.MySwipeRefreshLayout;

public class SiteListFragment_ViewBinding implements Unbinder {
  private SiteListFragment target;

  public SiteListFragment_ViewBinding(SiteListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SiteListFragment target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
