/*
 * Assigns the two password fields and the complete button from the layout to the fragment's
 * fields. Button clicks go to onViewClicked through a DebouncingOnClickListener, so a rapid second
 * tap is ignored. The button view is kept in view2131296304 so that unbind can remove its
 * listener. unbind clears every bound field and that listener, and throws IllegalStateException if
 * called a second time.
 */
package com.solbenix.app.biz.mine.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class SetPasswordFragment_ViewBinding implements Unbinder {
  private SetPasswordFragment target;

  private View view2131296304;

  public SetPasswordFragment_ViewBinding(final SetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etOldPassword =
        Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'",
            EditText.class);
    target.etNewPassword =
        Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'",
            EditText.class);
    // One lookup serves both the field and the click listener; castView then checks that the view
    // is a Button.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    view2131296304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind() {
    SetPasswordFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etOldPassword = null;
    target.etNewPassword = null;
    target.btnComplete = null;

    // Removing the listener stops a late tap from calling onViewClicked on a fragment whose fields
    // are now null.
    view2131296304.setOnClickListener(null);
    view2131296304 = null;
  }
}
