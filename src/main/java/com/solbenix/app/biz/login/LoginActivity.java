/*
 * Hosts LoginFragment in the content frame, builds a LoginPresenterImpl for it, and turns the back
 * key into a two-press exit. The fragment is created by getFragment, then replaced by whatever
 * shownFragment returns before the presenter is built, so the presenter is tied to the fragment
 * actually on screen.
 */
package com.solbenix.app.biz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.Toast;

import com.solbenix.app.R;
import com.solbenix.app.base.BaseActivity;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.ToastUtils;

public class LoginActivity extends BaseActivity {
    private LoginFragment loginFragment;
    /**
     * 双击退出程序
     */
    private boolean exitPressed = false;

    /**
     * The bundle goes under BaseActivity's BUNDLE key; LoginFragment reads "account" and
     * "session_timeout" from it.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    @Override
    protected Fragment getFragment() {
        loginFragment = LoginFragment.newInstance();
        return loginFragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter is built after this call so it receives the fragment returned by
        // shownFragment; its reference is not kept here.
        loginFragment = shownFragment(loginFragment);
        new LoginPresenterImpl(loginFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // First back press shows a toast, sets exitPressed and schedules a reset after 2000 ms; a
        // second press inside that window finishes every activity through ActivityStack. Both
        // branches return true, so the default back handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPressed) {
                ActivityStack.getInstance().finishAllAndExit();
                return true;
            } else {
                ToastUtils.show(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa", Toast.LENGTH_SHORT);
                exitPressed = true;
                new Handler().postDelayed(() -> exitPressed = false, 2000);
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }
}
