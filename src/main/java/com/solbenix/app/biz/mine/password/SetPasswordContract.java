/*
 * Defines the set-password exchange: the presenter submits a phone and a password, and the view
 * shows progress and toasts and receives both values once the server accepts them.
 */
package com.solbenix.app.biz.mine.password;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

/**
 * Describe: 设置密码
 */

public interface SetPasswordContract {
  interface Presenter extends Unsubscribable {
    void submitPassword(String phone, String newPassword);
  }

  interface View extends BaseView<Presenter> {
    void showToast(String desc);

    void showLoading(int descId);

    void hideLoading();

    void onPasswordSet(String phone, String newPassword);
  }
}
