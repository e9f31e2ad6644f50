/*
 * Runs the startup screen: on creation it registers itself in the activity stack, wires a
 * presenter and asks for storage and phone-state permissions. If the permissions are granted, it
 * sets up file storage and has the presenter look up a saved account. That lookup ends at the main
 * screen or the login screen, each opened after a 2000 ms delay that also finishes this activity.
 * A denied request shows a toast and finishes without navigating.
 */
package com.solbenix.app.biz.splash;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;

import cn.jpush.android.api.InstrumentedActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.biz.login.LoginActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.FileUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;

public class SplashActivity extends InstrumentedActivity implements SplashContract.View {

    private SplashContract.Presenter presenter;

    @Override
    public void navigateToMain() {
        openMainDelayed();
    }

    @Override
    public void login(String phone, String pwd) {

        if (null != presenter) {
            // The presenter calls this with the saved account, and the call is handed straight
            // back to the presenter's login.
            presenter.login(phone, pwd);
        }
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void openMainDelayed() {

        // The Handler uses the looper of the thread that creates it, and the 2000 ms delay keeps
        // the splash on screen before main opens and this activity finishes.
        new Handler().postDelayed(() -> {
            ActivityUtils.startActivity(SplashActivity.this, MainActivity.newIntent(SplashActivity.this, null));
            ActivityUtils.finishActivity(SplashActivity.this);
        }, 2000);
    }

    @Override
    public void openLoginWithAccount(String account) {

        Bundle extras = new Bundle();
        extras.putString("account", account);
        openLogin(extras);
    }

    @Override
    public void onAccountLoaded(String account) {

        Bundle extras = null;
        // A null or empty account leaves extras null, so the login screen gets no prefilled
        // account.
        if (!StringUtils.isEmpty(account)) {
            extras = new Bundle();
            extras.putString("account", account);
        }

        openLogin(extras);
    }

    private void openLogin(Bundle extras) {

        new Handler().postDelayed(() -> {
            ActivityUtils.startActivity(SplashActivity.this, LoginActivity.createIntent(SplashActivity.this, extras));
            ActivityUtils.finishActivity(SplashActivity.this);
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().addActivity(this);
        new SplashPresenter(this);
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(aBoolean -> {
                    // RxPermissions emits true only when all three permissions are granted.
                    if (aBoolean) {
                        prepareStorage();
                    } else {
                        ToastUtils.show(ZJApplication.getContext(), "权限获取失败!");
                        ActivityUtils.finishActivity(SplashActivity.this);
                    }
                });
    }

    private void prepareStorage() {

        // File storage is set up before the saved account is read.
        FileUtils.getInstance(this);

        if (null != presenter) {
            presenter.loadSavedAccount();
        }
    }

    @Override
    protected void onDestroy() {

        if (null != presenter) {
            // Clearing the pending requests stops a running login from calling back into this
            // finished activity.
            presenter.unSubscrible2();
        }

        super.onDestroy();
    }
}
