/*
 * Adds a custom toolbar to BaseActivity screens. initView looks up the app bar, toolbar, title,
 * right text, right icon and status-bar spacer, and sizes the spacer to the status bar height. It
 * installs the toolbar as the action bar with its own title hidden, and wires navigation and
 * right-side clicks to overridable hooks. The layout needs all six ids, and the setters work only
 * after initView has run.
 */
package com.solbenix.app.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbenix.app.R;
import com.solbenix.app.utils.StatusBarUtils;
import com.solbenix.app.utils.StringUtils;

public abstract class ToolbarActivity extends BaseActivity {
    private Toolbar mToolbar;
    private TextView mTitle;
    private TextView mRightTv;
    private ImageView mRightIv;
    private AppBarLayout mAppBarLayout;
    private View mViewStatusBarPlace;

    private void initToolbar() {
        mAppBarLayout = findViewById(R.id.app_bar_layout);
        mToolbar = findViewById(R.id.toolbar);
        mRightTv = findViewById(R.id.toolbar_right_tv);
        mRightIv = findViewById(R.id.toolbar_right_iv);
        mTitle = findViewById(R.id.toolbar_title);
        mViewStatusBarPlace = findViewById(R.id.view_status_bar_place);
        // Sizes the spacer to the status bar height and fills it black before the toolbar becomes
        // the action bar.
        setViewStatusBarPlace();
        // 设置toolbar
        setSupportActionBar(mToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // The action bar title is hidden because setTitle writes into the separate mTitle view
            // instead.
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setElevation(0.0f);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            supportActionBar.setElevation(0.0f);
        }
        // The navigation icon appears only after showBackBtn(true); its click goes through
        // onBackPressed, so BaseActivity's back handling runs.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mRightTv.setOnClickListener(v -> onRightTvClick());
        mRightIv.setOnClickListener(v -> onRightIvClick());
    }

    private void setViewStatusBarPlace() {
        ViewGroup.LayoutParams params = mViewStatusBarPlace.getLayoutParams();
        params.height = StatusBarUtils.getStatusBarHeight((Context) this);
        mViewStatusBarPlace.setLayoutParams(params);
        setViewStatusBarPlaceColor(R.color.black);
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Subclasses overriding initView must call super first, so the toolbar views exist before
        // they call setTitle or the other setters.
        initToolbar();
    }

    // 子 Activity 可重写实现点击事件
    protected void onRightTvClick() {
        // By default the right text acts as a back button.
        onBackPressed();
    }

    // 子 Activity 可重写实现点击事件
    protected void onRightIvClick() {

    }

    public void setRightIvBg(int res) {
        mRightIv.setBackgroundResource(res);
    }

    public void setRightTvColor(int color) {
        // Takes a color resource id, not a color value; Resources.getColor resolves it.
        mRightTv.setTextColor(getResources().getColor(color));
    }

    public void setRightTvText(int text) {
        setRightTvText(getString(text));
    }

    public void setRightTvText(CharSequence text) {
        // Text that StringUtils.isEmpty rejects is ignored, so the previous label stays.
        if (!StringUtils.isEmpty(text)) {
            mRightTv.setText(text);
        }
    }

    @Override
    public void setTitle(int title) {
        // Both setTitle overloads are overridden so titles go into mTitle rather than the action
        // bar.
        setTitle(getString(title));
    }

    @Override
    public void setTitle(CharSequence title) {
        if (!StringUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
    }

    public void setViewStatusBarPlaceColor(int res) {
        mViewStatusBarPlace.setBackgroundColor(getResources().getColor(res));
    }

    public void showAppbarLayout(boolean show) {
        mAppBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showBackBtn(boolean show) {
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(show);
        }
    }

    public void showOrHiddenViewBarPlace(boolean visibility) {
        mViewStatusBarPlace.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void showRightIv(boolean show) {
        mRightIv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showRightTv(boolean show) {
        mRightTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
