/*
 * Lets the user edit the stored real name and shows how many of 20 characters remain. initView
 * fills the field from UserManager's cached user and updates the counter text on every edit.
 * submitNickName trims and checks the input, then hands the name and phone to the presenter. The
 * presenter answers through showLoading, hideLoading, showToast and onNameSaved. onNameSaved
 * writes the name into the cached user, posts MineRefreshEvent and opens MainActivity.
 */
package com.solbenix.app.biz.mine.nickname;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.data.event.MineRefreshEvent;
import com.solbenix.app.e.SimpleTextWatcher;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.LimitEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 修改姓名界面
 */

public class NickNameFragment extends BaseFragment<NickNameContract.Presenter>
    implements NickNameContract.View {
  @BindView(R.id.et_nick_name) LimitEditText etNickName;
  @BindView(R.id.tv_nickname_tips) TextView tvNicknameTips;
  /**
   * Cached user read in initView; submitNickName later takes the phone from it.
   */
  private AppUserDTO user;

  public static NickNameFragment newInstance() {
    return new NickNameFragment();
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_nick_name;
  }

  @Override protected void initView(View rootView) {
    super.initView(rootView);
    // 姓名显示
    user = UserManager.getInstance().getUser();
    if (user != null) {
      etNickName.setText(user.getTrueName());
      if (!StringUtils.isEmpty(user.getTrueName())) {
        int len = user.getTrueName().length();
        int inputCount = 0;
        // The remaining count stops at zero: a 7-character name gives 13, while 25 characters
        // gives 0 rather than -5.
        if (20 > len) {
          inputCount = 20 - len;
        }
        // Places the cursor after the prefilled text.
        etNickName.setSelection(len);
        tvNicknameTips.setText(getString(R.string.notic_input_chinese_len, String.valueOf(inputCount)));
      }
    }
    etNickName.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        if (!StringUtils.isEmpty(s)) {
          int len = s.length();
          int inputCount = 0;
          if (20 > len) {
            inputCount = 20 - len;
          }
          // Moves the cursor back to the end after every change.
          etNickName.setSelection(len);
          tvNicknameTips.setText(getString(R.string.notic_input_chinese_len, String.valueOf(inputCount)));
        } else {
          // Empty input shows the full allowance of 20.
          tvNicknameTips.setText(getString(R.string.notic_input_chinese_len, String.valueOf(20)));
        }
      }
    });
  }

  /**
   * 提交姓名
   */
  public void submitNickName() {
    // Trimmed, so a name made only of spaces counts as empty and is rejected with a toast.
    String nickname = etNickName.getText().toString().trim();
    if (StringUtils.isEmpty(nickname)) {
      showToast("姓名不能为空");
      return;
    }
    // Nothing is sent, and no message is shown, when no presenter is attached or the cached user
    // has no phone.
    if (mPresenter != null
        && !StringUtils.isEmpty(nickname)
        && !StringUtils.isEmpty(user.getMobilePhone())) {
      mPresenter.updateNickName(nickname, user.getMobilePhone());
    }
  }

  @Override public void showToast(String desc) {
    ToastUtils.show(ZJApplication.getContext(), desc);
  }

  @Override public void showLoading(int descId) {
    LoadingManager.getInstance().showProgress(mActivity, descId);
  }

  @Override public void hideLoading() {
    LoadingManager.getInstance().dismiss();
  }

  @Override public void onNameSaved(String nickname) {
    // update user
    UserManager.getInstance().getUser().setTrueName(nickname);
    EventBus.getDefault().post(new MineRefreshEvent());
    // start MainActivity
    ActivityUtils.startActivity(mActivity, MainActivity.newIntent(mActivity, null));
  }
}
