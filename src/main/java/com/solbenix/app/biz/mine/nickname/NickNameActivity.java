/*
 * Hosts the name-editing screen. The toolbar activity supplies a NickNameFragment, and initView
 * attaches a NickNamePresenter to it. A tap on the toolbar's right-hand "保存" text goes to the
 * fragment's submitNickName. The field must hold the instance from shownFragment before the
 * presenter is built, because the presenter registers itself on that instance.
 */
package com.solbenix.app.biz.mine.nickname;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

/**
 * Describe: 修改姓名
 */

public class NickNameActivity extends ToolbarActivity {
  private NickNameFragment nickNameFragment;

  public static Intent newIntent(Context context, Bundle bundle) {
    Intent intent = new Intent(context, NickNameActivity.class);
    intent.putExtra(BUNDLE, bundle);
    return intent;
  }

  @Override protected Fragment getFragment() {
    nickNameFragment = NickNameFragment.newInstance();
    return nickNameFragment;
  }

  @Override protected int getFragmentContentId() {
    return R.id.content_frame;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_nick_name;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    // set title
    setTitle("姓名");
    setRightTvText("保存");
    setRightTvColor(R.color.tip_text_color);
    showRightTv(true);
    // init Presenter
    nickNameFragment = shownFragment(nickNameFragment);
    new NickNamePresenter(nickNameFragment);
  }

  @Override protected void onRightTvClick() {
    // Guards a save tap that arrives while no fragment has been assigned.
    if (nickNameFragment != null) {
      nickNameFragment.submitNickName();
    }
  }
}
