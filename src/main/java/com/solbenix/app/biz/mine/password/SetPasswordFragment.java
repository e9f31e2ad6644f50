/*
 * Collects a password typed twice, checks it, and submits its MD5 digest with the phone of the
 * user held by SetPasswordActivity. onViewClicked checks in order that the first field is filled,
 * that it matches PASSWORD_PATTERN, that the second field is filled, and that both fields are
 * equal. It stops with a toast at the first check that fails. On success, onPasswordSet caches the
 * phone and digest through a UserDataSourceDelegate, then opens MainActivity and finishes this
 * activity.
 */
package com.solbenix.app.biz.mine.password;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.data.delegate.UserDataSourceDelegate;
import com.solbenix.app.data.delegate.impl.CacheStoreImpl;
import com.solbenix.app.data.realm.UserRealmObject;
import com.solbenix.app.urls.RegexConstants;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.DigestUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;

/**
 * Describe: 设置密码
 */

public class SetPasswordFragment extends BaseFragment<SetPasswordContract.Presenter>
    implements SetPasswordContract.View {
  @BindView(R.id.et_old_password) EditText etOldPassword;
  @BindView(R.id.et_new_password) EditText etNewPassword;
  @BindView(R.id.btn_complete) Button btnComplete;
  /**
   * Created on first use in onPasswordSet and reused after that.
   */
  private UserDataSourceDelegate accountRepository;

  public static SetPasswordFragment newInstance() {
    return new SetPasswordFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_set_password;
  }

  @Override public void onDestroyView() {
    // Dismisses any progress dialog still showing when the view is torn down, for example while a
    // request is pending.
    hideLoading();
    super.onDestroyView();
  }

  @Override public void showToast(String desc) {
    ToastUtils.show(ZJApplication.getContext(), desc);
  }

  public void showToastRes(int strId) {
    showToast(getResString(strId));
  }

  @Override public void showLoading(int descId) {
    LoadingManager.getInstance().showProgress(mActivity, descId);
  }

  @Override public void hideLoading() {
    LoadingManager.getInstance().dismiss();
  }

  @Override public void onPasswordSet(String phone, String password) {
    // 登录密码不为空，则需要保存登录密码
    if (!StringUtils.isEmpty(password)) {
      if (accountRepository == null) {
        accountRepository = new UserDataSourceDelegate(new CacheStoreImpl());
      }
      // 保存用户名及密码
      UserRealmObject userRealmObject = new UserRealmObject();
      userRealmObject.setUserName(phone);
      userRealmObject.setPassword(password);
      accountRepository.setCache(userRealmObject);
    }
    // start MainActivity
    ActivityUtils.startActivity(mActivity, MainActivity.newIntent(mActivity, null));
    // finish it self
    ActivityUtils.finishActivity(mActivity);
  }

  @OnClick(R.id.btn_complete) public void onViewClicked() {
    String oldPassword = etOldPassword.getText().toString();
    if (StringUtils.isEmpty(oldPassword)) {
      showToast("请输入新密码!");
      return;
    } else if (!StringUtils.matches(RegexConstants.PASSWORD_PATTERN, oldPassword)) {
      showToastRes(R.string.tips_input_password_error);
      return;
    }
    String newPassword = etNewPassword.getText().toString();
    if (StringUtils.isEmpty(newPassword)) {
      showToast("请再次输入密码!");
      return;
    }
    // Exact comparison with neither field trimmed, so a trailing space makes the two entries
    // differ.
    if (!oldPassword.equals(newPassword)) {
      showToast("两次密码输入不一致!");
      return;
    }
    if (mPresenter != null) {
      // The cast expects the host to be SetPasswordActivity; the phone comes from the user that
      // activity read from its intent.
      AppUserDTO user = ((SetPasswordActivity) mActivity).getUserDto();
      mPresenter.submitPassword(user.getMobilePhone(),
          DigestUtils.md5(oldPassword.getBytes()));
    }
  }
}
