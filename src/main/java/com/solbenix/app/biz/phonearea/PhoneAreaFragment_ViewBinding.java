/*
 * Connects PhoneAreaFragment to its inflated views. The constructor looks up each of the four
 * rows, stores it in the fragment's field and installs a click listener that forwards to
 * onViewClicked, keeping its own reference to each view. unbind reverses this once, clearing the
 * fragment's fields and the listeners so the view tree no longer points back at the fragment.
 */
package com.solbenix.app.biz.phonearea;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class PhoneAreaFragment_ViewBinding implements Unbinder {
  private PhoneAreaFragment target;

  private View chinaClick;
  private View hongkongClick;
  private View macauClick;
  private View taiwanClick;

  public PhoneAreaFragment_ViewBinding(final PhoneAreaFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.rl_china, "field 'rlChina' and method 'onViewClicked'");
    target.rlChina = Utils.castView(view, R.id.rl_china, "field 'rlChina'", RelativeLayout.class);
    chinaClick = view;
    // A debounced listener, so a rapid second tap is dropped rather than handled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hongkong, "field 'rlHongkong' and method 'onViewClicked'");
    target.rlHongkong = Utils.castView(view, R.id.rl_hongkong, "field 'rlHongkong'", RelativeLayout.class);
    hongkongClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_macau, "field 'rlMacau' and method 'onViewClicked'");
    target.rlMacau = Utils.castView(view, R.id.rl_macau, "field 'rlMacau'", RelativeLayout.class);
    macauClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_taiwan, "field 'rlTaiwan' and method 'onViewClicked'");
    target.rlTaiwan = Utils.castView(view, R.id.rl_taiwan, "field 'rlTaiwan'", RelativeLayout.class);
    taiwanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneAreaFragment target = this.target;
    // A second unbind throws, because target is nulled before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChina = null;
    target.rlHongkong = null;
    target.rlMacau = null;
    target.rlTaiwan = null;

    // Listeners are removed through the views kept here, not through the fragment's fields, which
    // are already null at this point.
    chinaClick.setOnClickListener(null);
    chinaClick = null;
    hongkongClick.setOnClickListener(null);
    hongkongClick = null;
    macauClick.setOnClickListener(null);
    macauClick = null;
    taiwanClick.setOnClickListener(null);
    taiwanClick = null;
  }
}
