/*
 * Posts a new password for a phone to the server and passes the outcome to the view. Constructing
 * the presenter registers it on the view through setPresenter. submitPassword shows a progress
 * dialog and sends an AppUserDTO holding only the phone and password through resetPassword. On
 * success it hides the dialog, shows a toast and hands both values back through onPasswordSet; on
 * failure it hides the dialog and shows the error message as a toast.
 */
package com.solbenix.app.biz.mine.password;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

/**
 * Describe: 设置密码
 */

public class SetPasswordPresenter extends BasePresenter implements SetPasswordContract.Presenter {
  private SetPasswordContract.View view;

  public SetPasswordPresenter(SetPasswordContract.View view) {
    this.view = view;
    this.view.setPresenter(this);
  }

  @Override public void submitPassword(final String phone, final String newPassword) {
    // showLoading
    view.showLoading(R.string.string_set_password);
    // 封装成RequestBody
    AppUserDTO user = new AppUserDTO();
    user.setMobilePhone(phone);
    user.setPassword(newPassword);
    ApiClient.getInstance()
        .resetPassword(RequestBodyUtils.toRequestBody(user))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ApiSubscriber<String>() {
          // The result string is not used; reaching onSuccess is the only signal that the server
          // accepted the password.
          @Override protected void onSuccess(String result) {
            // hideLoading
            view.hideLoading();
            // showSuccess
            view.showToast("密码设置成功");
            // 成功返回
            view.onPasswordSet(phone, newPassword);
          }

          @Override protected void onFailure(Throwable e) {
            // hideLoading
            view.hideLoading();
            // show error message
            view.showToast(e.getMessage());
          }
        });
  }
}
