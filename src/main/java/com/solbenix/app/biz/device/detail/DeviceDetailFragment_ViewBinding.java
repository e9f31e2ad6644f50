/*
 * Connects DeviceDetailFragment's annotated fields to the views of its inflated layout and routes
 * reset-button clicks to onViewClicked. The constructor does every lookup at once. unbind reverses
 * them by clearing each field and the click listener, and it may run only once per binding.
 */
package com.solbenix.app.biz.device.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class DeviceDetailFragment_ViewBinding implements Unbinder {
  private DeviceDetailFragment target;

  private View btnResetView;

  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has another type;
    // the quoted text names the field in that error.
    target.tvDeviceType = Utils.findRequiredViewAsType(source, R.id.tv_device_type, "field 'tvDeviceType'", TextView.class);
    target.tvDeviceStatus = Utils.findRequiredViewAsType(source, R.id.tv_device_status, "field 'tvDeviceStatus'", TextView.class);
    target.tvDevicePosition = Utils.findRequiredViewAsType(source, R.id.tv_device_position, "field 'tvDevicePosition'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceArea = Utils.findRequiredViewAsType(source, R.id.tv_device_area, "field 'tvDeviceArea'", TextView.class);
    target.tvDeviceAddress = Utils.findRequiredViewAsType(source, R.id.tv_device_address, "field 'tvDeviceAddress'", TextView.class);
    target.tvDeviceLeader = Utils.findRequiredViewAsType(source, R.id.tv_device_leader, "field 'tvDeviceLeader'", TextView.class);
    target.tvDevicePhone = Utils.findRequiredViewAsType(source, R.id.tv_device_phone, "field 'tvDevicePhone'", TextView.class);
    target.tvDeviceImel = Utils.findRequiredViewAsType(source, R.id.tv_device_imel, "field 'tvDeviceImel'", TextView.class);
    target.tvDeviceTime = Utils.findRequiredViewAsType(source, R.id.tv_device_time, "field 'tvDeviceTime'", TextView.class);
    target.tvBreakdownReason = Utils.findRequiredViewAsType(source, R.id.tv_breakdown_reason, "field 'tvBreakdownReason'", TextView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    // One lookup serves both the field and the click handler, so its error text names both.
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    // Kept so unbind can still remove the listener after the fragment's field is cleared.
    btnResetView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled.
    // Together with the dialog's null check, this keeps a double tap from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailFragment target = this.target;
    // A second unbind fails here instead of writing to fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceType = null;
    target.tvDeviceStatus = null;
    target.tvDevicePosition = null;
    target.tvDeviceName = null;
    target.tvDeviceArea = null;
    target.tvDeviceAddress = null;
    target.tvDeviceLeader = null;
    target.tvDevicePhone = null;
    target.tvDeviceImel = null;
    target.tvDeviceTime = null;
    target.tvBreakdownReason = null;
    target.llReason = null;
    target.btnReset = null;

    btnResetView.setOnClickListener(null);
    btnResetView = null;
  }
}
