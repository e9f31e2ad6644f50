/*
 * Connects MineInfoFragment's annotated view fields and its click handler to an inflated layout.
 * The constructor finds each required view by id, stores it on the fragment, and routes clicks on
 * the four rows to onViewClicked through debouncing listeners. unbind undoes all of this and may
 * run only once per binding.
 */
package com.solbenix.app.biz.mine.mineinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class MineInfoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private MineInfoFragment target;

  /**
   * These four fields keep the clickable rows so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View view2131296537;

  private View view2131296513;

  private View view2131296536;

  private View view2131296521;

  public MineInfoFragment_ViewBinding(final MineInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or of the wrong type, and the quoted
    // text names the field in that error.
    target.tvNiceName = Utils.findRequiredViewAsType(source, R.id.tv_nice_name, "field 'tvNiceName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // The row is found and cast in two steps because the same instance is stored on the fragment
    // and also kept locally for unbind.
    view = Utils.findRequiredView(source, R.id.rl_site_manager, "field 'rlSiteManager' and method 'onViewClicked'");
    target.rlSiteManager = Utils.castView(view, R.id.rl_site_manager, "field 'rlSiteManager'", RelativeLayout.class);
    view2131296537 = view;
    // DebouncingOnClickListener suppresses repeated taps in quick succession, so a double tap
    // starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_change_phone, "field 'rlChangePhone' and method 'onViewClicked'");
    target.rlChangePhone = Utils.castView(view, R.id.rl_change_phone, "field 'rlChangePhone'", RelativeLayout.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setpassword, "field 'rlSetpassword' and method 'onViewClicked'");
    target.rlSetpassword = Utils.castView(view, R.id.rl_setpassword, "field 'rlSetpassword'", RelativeLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_name, "field 'rlMineName' and method 'onViewClicked'");
    target.rlMineName = Utils.castView(view, R.id.rl_mine_name, "field 'rlMineName'", RelativeLayout.class);
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineInfoFragment target = this.target;
    // A second unbind fails fast instead of clearing a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNiceName = null;
    target.tvPhone = null;
    target.ivHeader = null;
    target.rlSiteManager = null;
    target.rlChangePhone = null;
    target.rlSetpassword = null;
    target.rlMineName = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
