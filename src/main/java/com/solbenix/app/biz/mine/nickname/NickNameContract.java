/*
 * Defines the two sides of the name screen: the presenter sends the new name together with the
 * user's phone, and the view shows progress, toasts and the saved result.
 */
package com.solbenix.app.biz.mine.nickname;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

/**
 * Describe: 修改姓名
 */

public interface NickNameContract {
  interface Presenter extends Unsubscribable {
    void updateNickName(String nickname, String phone);
  }

  interface View extends BaseView<Presenter> {
    void showToast(String desc);

    void showLoading(int descId);

    void hideLoading();

    void onNameSaved(String nickname);
  }
}
