/*
 * Connects the fragment's map, list and refresh-layout fields to the views with matching ids in
 * the inflated layout, and nulls them again on unbind. The constructor does the lookups once, and
 * unbind may run only once after it.
 */
package com.solbenix.app.biz.device.sitedevice;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.solbenix.app.R;
import com.solbenix.app.widget.MySwipeRefreshLayout;

public class SiteDeviceFragment_ViewBinding implements Unbinder {
  private SiteDeviceFragment target;

  public SiteDeviceFragment_ViewBinding(SiteDeviceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SiteDeviceFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment keeps no view references after its layout is released.
    target.mapView = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
