/*
 * Hosts the personal-info screen: the toolbar base class places the fragment from getFragment into
 * content_frame of activity_mine_info, and initView then sets the title and attaches a
 * MineInfoPresenter to the fragment instance that is shown.
 */
package com.solbenix.app.biz.mine.mineinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

/**
 * @title: 个人信息
 */
public class MineInfoActivity extends ToolbarActivity {

	private MineInfoFragment fragment;

	public static Intent newIntent(Context context, Bundle bundle) {

		Intent intent = new Intent(context, MineInfoActivity.class);
		intent.putExtra(BUNDLE, bundle);
		return intent;
	}

	@Override
	protected Fragment getFragment() {
		fragment = MineInfoFragment.newInstance();
		return fragment;
	}

	@Override
	protected int getFragmentContentId() {
		return R.id.content_frame;
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_mine_info;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		setTitle("个人信息");
		// The field is reassigned from shownFragment before the presenter is built, so the
		// presenter binds to the instance actually on screen.
		fragment = shownFragment(fragment);
		// No reference is kept here because the presenter's constructor hands itself to the
		// fragment through setPresenter.
		new MineInfoPresenter(fragment);
	}
}
