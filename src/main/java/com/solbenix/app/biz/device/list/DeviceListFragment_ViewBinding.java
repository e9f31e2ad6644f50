/*
 * Connects the fragment's view fields to the inflated layout: the constructor finds each view by
 * id and assigns it to the matching field of the target, and unbind sets every one of those fields
 * back to null so the fragment stops holding the views. The binding keeps its target only between
 * these two calls.
 */
package com.solbenix.app.biz.device.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;
import com.solbenix.app.widget.MySwipeRefreshLayout;

public class DeviceListFragment_ViewBinding implements Unbinder {
  private DeviceListFragment target;

  public DeviceListFragment_ViewBinding(DeviceListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source view or the view has
    // another type, naming the field in the message.
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvFireCount = Utils.findRequiredViewAsType(source, R.id.tv_fire_count, "field 'tvFireCount'", TextView.class);
    target.tvNormalCount = Utils.findRequiredViewAsType(source, R.id.tv_normal_count, "field 'tvNormalCount'", TextView.class);
    target.tvPlaceAddess = Utils.findRequiredViewAsType(source, R.id.tv_place_addess, "field 'tvPlaceAddess'", TextView.class);
    target.tvBreakdownCount = Utils.findRequiredViewAsType(source, R.id.tv_breakdown_count, "field 'tvBreakdownCount'", TextView.class);
    target.tvOfflineCount = Utils.findRequiredViewAsType(source, R.id.tv_offline_count, "field 'tvOfflineCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeviceListFragment target = this.target;
    // A second unbind fails, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlaceName = null;
    target.tvFireCount = null;
    target.tvNormalCount = null;
    target.tvPlaceAddess = null;
    target.tvBreakdownCount = null;
    target.tvOfflineCount = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
