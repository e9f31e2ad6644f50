/*
 * Base for screens that host one fragment in a content frame. onCreate registers the activity with
 * ActivityStack, sets the layout and status bar, and reads the intent. It then adds the fragment
 * only when the frame is empty, and runs the view, listener and data hooks in that order.
 * onDestroy removes the stack entry, drops any EventBus registration and dismisses the loading
 * indicator. Touches that reach the activity close an open soft keyboard.
 */
package com.solbenix.app.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Extra key under which launchers store their argument Bundle, as AboutActivity.newIntent
     * does.
     */
    public static final String BUNDLE = "bundle";

    protected void handleIntent(Intent intent) {
    }

    /**
     * 将Fragment添加到Activity
     */
    private void addFragmentToActivity() {
        // On recreation the fragment manager has already restored a fragment into this frame, so
        // getFragment is skipped and no second copy is stacked.
        if (getSupportFragmentManager().findFragmentById(getFragmentContentId()) == null) {
            Fragment fragment = getFragment();
            if (fragment != null) {
                ActivityUtils.addFragment(getSupportFragmentManager(),
                        fragment,
                        getFragmentContentId());
            }
        }
    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 初始化控件
     */
    protected void initView(Bundle savedInstanceState) {
    }

    protected abstract int getFragmentContentId();

    protected abstract Fragment getFragment();

    /**
     * The fragment in the content frame: the one getFragment made, or on recreation, when
     * getFragment isn't called, the one the fragment manager restored.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T shownFragment(T made) {
        // The cast is unchecked: if the frame holds another Fragment type, the ClassCastException
        // surfaces where the caller assigns the result.
        return made != null ? made : (T) getSupportFragmentManager().findFragmentById(getFragmentContentId());
    }

    public abstract int getLayoutId();

    protected void setClickListener() {

    }

    protected void setStatusBar() {
        StatusBarUtils.applyStatusBar(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityUtils.afterBackPressed(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);//添加此Activity到Application的堆栈管理中
        setContentView(getLayoutId());
        setStatusBar();
        // Called before the fragment is added, so subclasses can read extras that getFragment
        // needs.
        handleIntent(getIntent());
        addFragmentToActivity();
        //setContentView后再进行初始化View操作
        initView(savedInstanceState);
        setClickListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);//将当前Activity从栈中移除。
        // The check lets subclasses that never registered with EventBus pass through here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Dismisses whatever indicator the LoadingManager singleton holds before this window goes
        // away.
        LoadingManager.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);//统计页面时长
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//统计页面时长
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //如果输入法处于活动状态，则隐藏
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Activity.onTouchEvent only sees touches that no view consumed; while the input method is
        // active, the touch is spent on hiding it and reported as handled.
        if (imm != null && imm.isActive()) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            return true;
        }
        return super.onTouchEvent(event);
    }

}
