/*
 * Connects SiteDetailFragment's annotated fields to the views of its inflated layout and wires the
 * owner-call icon to onViewClicked. The constructor looks up every view by id and fails with the
 * quoted field description when a view is missing or has the wrong type. unbind later nulls those
 * same fields and removes the click listener, and it may run only once per binding.
 */
package com.solbenix.app.biz.site.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.solbenix.app.R;
import com.solbenix.app.widget.MapContainerLayout;

public class SiteDetailFragment_ViewBinding implements Unbinder {
  private SiteDetailFragment target;

  /**
   * Holds the call icon so unbind can remove the click listener set on it.
   */
  private View view2131296408;

  public SiteDetailFragment_ViewBinding(final SiteDetailFragment target, View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainerLayout.class);
    target.tvPlaceName = Utils.findRequiredViewAsType(source, R.id.tv_place_name, "field 'tvPlaceName'", TextView.class);
    target.tvPlaceArea = Utils.findRequiredViewAsType(source, R.id.tv_place_area, "field 'tvPlaceArea'", TextView.class);
    target.tvPlaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_place_address, "field 'tvPlaceAddress'", TextView.class);
    target.tvPlaceLeader = Utils.findRequiredViewAsType(source, R.id.tv_place_leader, "field 'tvPlaceLeader'", TextView.class);
    target.tvPlacePhone = Utils.findRequiredViewAsType(source, R.id.tv_place_phone, "field 'tvPlacePhone'", TextView.class);
    // The error for a missing view names both the field and the click method, since both depend on
    // this id.
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131296408 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, which guards
    // against rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llContactor = Utils.findRequiredViewAsType(source, R.id.ll_contactor, "field 'llContactor'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SiteDetailFragment target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mapContainer = null;
    target.tvPlaceName = null;
    target.tvPlaceArea = null;
    target.tvPlaceAddress = null;
    target.tvPlaceLeader = null;
    target.tvPlacePhone = null;
    target.ivCall = null;
    target.llContactor = null;
    target.llContent = null;
    target.scrollView = null;

    // Removing the listener also drops its reference to the fragment, which it reaches through
    // target.
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
