/*
 * Binds SirensFragment's annotated fields to views in the inflated layout and sends clicks on the
 * acknowledge button to onViewClicked. Each lookup throws if the id is missing or has the wrong
 * type. unbind clears every field and the listener, and can run only once.
 */
package com.solbenix.app.biz.sirens;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.solbenix.app.R;

public class SirensFragment_ViewBinding implements Unbinder {
  private SirensFragment target;

  /**
   * Keeps the button view so unbind can detach its click listener after the fragment's field is
   * cleared.
   */
  private View view2131296306;

  public SirensFragment_ViewBinding(final SirensFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onViewClicked'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", Button.class);
    view2131296306 = view;
    // The debouncing listener ignores rapid repeat taps, so one burst of clicks does not
    // acknowledge twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlacename = Utils.findRequiredViewAsType(source, R.id.tv_placename, "field 'tvPlacename'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvFireTime = Utils.findRequiredViewAsType(source, R.id.tv_fire_time, "field 'tvFireTime'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    SirensFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKnow = null;
    target.tvPlacename = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.tvFireTime = null;
    target.mapView = null;

    view2131296306.setOnClickListener(null);
    view2131296306 = null;
  }
}
