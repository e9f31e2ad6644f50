/*
 * Hosts the set-password screen and keeps the user whose phone the new password belongs to.
 * handleIntent reads a VertifyPhoneTarget from the bundle under "vertify_bundle" and keeps its
 * data when that data is an AppUserDTO. The fragment later reads this user through getUserDto.
 * initView sets the title and attaches a SetPasswordPresenter to the fragment returned by
 * shownFragment.
 */
package com.solbenix.app.biz.mine.password;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.data.domain.VertifyPhoneTarget;

public class SetPasswordActivity extends ToolbarActivity {
  private SetPasswordFragment setPasswordFragment;
  /**
   * Stays null when no bundle arrives or the target's data is not an AppUserDTO.
   */
  private AppUserDTO user;

  public AppUserDTO getUserDto() {
    return user;
  }

  @Override protected Fragment getFragment() {
    setPasswordFragment = SetPasswordFragment.newInstance();
    return setPasswordFragment;
  }

  @Override protected int getFragmentContentId() {
    return R.id.content_frame;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_set_password;
  }

  @Override protected void handleIntent(Intent intent) {
    super.handleIntent(intent);
    Bundle bundle = intent.getBundleExtra(BUNDLE);
    if (bundle != null) {
      VertifyPhoneTarget target = (VertifyPhoneTarget) bundle.getSerializable("vertify_bundle");
      // The instanceof test leaves user null for other data types instead of failing on the cast.
      if (target.getData() instanceof AppUserDTO) {
        user = (AppUserDTO) target.getData();
      }
    }
  }

  @Override protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // set title
    setTitle("设置登录密码");
    // initPresenter
    setPasswordFragment = shownFragment(setPasswordFragment);
    new SetPasswordPresenter(setPasswordFragment);
  }
}
