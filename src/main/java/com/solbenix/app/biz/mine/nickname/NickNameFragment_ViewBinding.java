/*
 * On construction, looks up the name field and the counter text in the fragment's layout and
 * assigns them to its fields; unbind clears them. Each lookup fails with an error naming the field
 * if the view is missing or has another type. A second call to unbind throws
 * IllegalStateException.
 */
package com.solbenix.app.biz.mine.nickname;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;
import com.solbenix.app.widget.LimitEditText;

public class NickNameFragment_ViewBinding implements Unbinder {
  private NickNameFragment target;

  public NickNameFragment_ViewBinding(NickNameFragment target, View source) {
    this.target = target;

    target.etNickName =
        Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", LimitEditText.class);
    target.tvNicknameTips =
        Utils.findRequiredViewAsType(source, R.id.tv_nickname_tips, "field 'tvNicknameTips'", TextView.class);
  }

  @Override public void unbind() {
    NickNameFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first is what makes a repeated unbind hit the check above.
    this.target = null;

    target.etNickName = null;
    target.tvNicknameTips = null;
  }
}
