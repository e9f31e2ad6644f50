/*
 * Binds SiteFragment's twelve annotated view fields by id from the inflated layout and clears them
 * again in unbind. Each lookup throws when the layout lacks the id or holds a view of another
 * type, so the layout must provide all twelve. No click listeners are attached here.
 */
package com.solbenix.app.biz.site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.solbenix.app.R;
import com.solbenix.app.widget.MapContainerLayout;

public class SiteFragment_ViewBinding implements Unbinder {
  private SiteFragment target;

  public SiteFragment_ViewBinding(SiteFragment target, View source) {
    this.target = target;

    // scrollView and mapContainer are bound like the rest; SiteFragment.initMapView links them
    // together.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainerLayout.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSitePhone = Utils.findRequiredViewAsType(source, R.id.tv_site_phone, "field 'tvSitePhone'", TextView.class);
    target.tvSiteType = Utils.findRequiredViewAsType(source, R.id.tv_site_type, "field 'tvSiteType'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.tvDutyPerson = Utils.findRequiredViewAsType(source, R.id.tv_duty_person, "field 'tvDutyPerson'", TextView.class);
    target.tvDutyPhone = Utils.findRequiredViewAsType(source, R.id.tv_duty_phone, "field 'tvDutyPhone'", TextView.class);
    target.tvPropertyPhone = Utils.findRequiredViewAsType(source, R.id.tv_property_phone, "field 'tvPropertyPhone'", TextView.class);
    target.tvFireStationPhone = Utils.findRequiredViewAsType(source, R.id.tv_fire_station_phone, "field 'tvFireStationPhone'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // mapView has to be a TextureMapView, the type the fragment forwards its lifecycle calls to.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    SiteFragment target = this.target;
    // Guards against a second unbind: target is cleared on the first call, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so fragment code that runs later cannot use these
    // views.
    target.scrollView = null;
    target.mapContainer = null;
    target.tvSiteName = null;
    target.tvSitePhone = null;
    target.tvSiteType = null;
    target.tvSiteAddress = null;
    target.tvDutyPerson = null;
    target.tvDutyPhone = null;
    target.tvPropertyPhone = null;
    target.tvFireStationPhone = null;
    target.llContent = null;
    target.mapView = null;
  }
}
