/*
 * Sends a changed real name to the server and passes the outcome to the view. The constructor
 * registers the presenter on the view through setPresenter, so creating it is enough to attach it.
 * updateNickName shows a progress dialog and posts an AppUserDTO holding only the name and phone
 * through updateUser. On success it shows a toast, hides the dialog and calls onNameSaved; on
 * failure it hides the dialog and shows the error message as a toast.
 */
package com.solbenix.app.biz.mine.nickname;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

/**
 * Describe: 修改姓名
 */

public class NickNamePresenter extends BasePresenter implements NickNameContract.Presenter {
  private NickNameContract.View view;

  public NickNamePresenter(NickNameContract.View view) {
    this.view = view;
    this.view.setPresenter(this);
  }

  @Override public void updateNickName(final String nickname, String phone) {
    // showLoading
    view.showLoading(R.string.tips_set_nick_name);
    // 封装成RequestBody
    AppUserDTO user = new AppUserDTO();
    // Only the name and phone are filled in; the other fields of the DTO are not set.
    user.setTrueName(nickname);
    user.setMobilePhone(phone);
    ApiClient.getInstance()
        .updateUser(RequestBodyUtils.toRequestBody(user))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ApiSubscriber<Boolean>() {
          @Override protected void onSuccess(Boolean data) {
            // showSuccess
            view.showToast("姓名设置成功！");
            // hideLoading
            view.hideLoading();
            // notify data changed
            view.onNameSaved(nickname);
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
