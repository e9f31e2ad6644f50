/*
 * Wires ChangePhoneFragment's views: the constructor finds the phone label and the change button
 * in the inflated view, assigns them to the fragment's fields, and routes button clicks to
 * onViewClicked through a debouncing listener. unbind reverses this and may run only once.
 */
package com.solbenix.app.biz.mine.phone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class ChangePhoneFragment_ViewBinding implements Unbinder {
  private ChangePhoneFragment target;

  private View btnChangePhoneView;

  public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
    this.target = target;

    View view;
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_phone, "field 'btnChangePhone' and method 'onViewClicked'");
    target.btnChangePhone = Utils.castView(view, R.id.btn_change_phone, "field 'btnChangePhone'", Button.class);
    // Kept here so unbind can still remove the listener after it clears the fragment's field.
    btnChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.btnChangePhone = null;

    btnChangePhoneView.setOnClickListener(null);
    btnChangePhoneView = null;
  }
}
