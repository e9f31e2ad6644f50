/*
 * Login screen with two modes, password and SMS code, chosen by currentTab. Text watchers call
 * updateLoginState on every edit, enabling the login button only while the fields needed by the
 * current tab are filled, and switchTab swaps which input block is shown. Clicks go through
 * onViewClicked: send-code and login validate the phone and credentials locally, showing a toast
 * on failure, then call the presenter. The presenter answers through the LoginView methods, e.g.
 * startCountdown after a code request or navigateToMain after success. initView must fill from the
 * intent before switchTab so the first button state sees a prefilled phone.
 */
package com.solbenix.app.biz.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseActivity;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.biz.phonearea.PhoneAreaActivity;
import com.solbenix.app.e.SimpleTextWatcher;
import com.solbenix.app.urls.RegexConstants;
import com.solbenix.app.urls.WebUrls;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.DigestUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.TimerButton;

public class LoginFragment extends BaseFragment<LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.tab_password)
    TextView tabPassword;
    @BindView(R.id.tab_sms_code)
    TextView tabSmsCode;
    @BindView(R.id.tv_phone_type)
    TextView tvPhoneType;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.tv_send_code)
    TimerButton tvSendCode;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.rl_vertify)
    RelativeLayout rlVertify;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_privacy_policy)
    TextView tvPrivacyPolicy;

    /**
     * 默认显示验证码登录
     */
    private String currentTab = "tab_sms_code";

    /**
     * 密码是否可见
     */
    private boolean passwordVisible = false;

    /**
     * Selected tracks enabled so the button's selected-state drawable follows whether login is
     * allowed.
     */
    private void setLoginEnabled(boolean enable) {
        btnLogin.setEnabled(enable);
        btnLogin.setSelected(enable);
    }

    private void switchTab(String tab) {
        if ("tab_password".equals(tab)) {
            tabPassword.setBackground(getResources().getDrawable(R.drawable.shape_button_underline_blue));
            tabPassword.setTextColor(getResources().getColor(R.color.tip_text_color));
            tabSmsCode.setBackground(getResources().getDrawable(R.drawable.shape_button_underline_gray));
            tabSmsCode.setTextColor(getResources().getColor(R.color.text333));
            rlPassword.setVisibility(View.VISIBLE);
            rlVertify.setVisibility(View.GONE);
        } else {
            tabPassword.setBackground(getResources().getDrawable(R.drawable.shape_button_underline_gray));
            tabPassword.setTextColor(getResources().getColor(R.color.text333));
            tabSmsCode.setBackground(getResources().getDrawable(R.drawable.shape_button_underline_blue));
            tabSmsCode.setTextColor(getResources().getColor(R.color.tip_text_color));
            rlPassword.setVisibility(View.GONE);
            rlVertify.setVisibility(View.VISIBLE);
        }
        // The button state is recomputed because each tab needs different fields, e.g. switching
        // to password with a phone but an empty password disables login.
        this.currentTab = tab;
        updateLoginState();
    }

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    /**
     * 响应文本改变事件
     */
    private void bindListeners() {
        // 手机号
        etPhone.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                updateLoginState();
            }
        });

        // 密码
        etPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // The clear icon shows only while the password field holds text.
                ivDel.setVisibility(StringUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
                updateLoginState();
            }
        });
        // 验证码
        etSms.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                updateLoginState();
            }
        });
        // 清空密码
        ivDel.setOnClickListener(view -> {
            etPassword.setText("");
        });
        // 显示密码
        ivShowPwd.setOnClickListener(view -> {
            // Flips between masked and plain text; moving the selection to the end keeps the
            // cursor after the last character once the transformation changes.
            if (passwordVisible) {
                ivShowPwd.setImageDrawable(getResources().getDrawable(R.drawable.guan));
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ivShowPwd.setImageDrawable(getResources().getDrawable(R.drawable.kai));
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            passwordVisible = !passwordVisible;
            etPassword.setSelection(etPassword.getText().toString().length());
        });
    }

    /**
     * 从Intent中初始化登陆视图内容
     */
    private void fillFromIntent() {
        // With no host activity attached the intent is not read and the fields keep their
        // defaults.
        if (mActivity != null) {
            Bundle bundle = mActivity.getIntent().getBundleExtra(BaseActivity.BUNDLE);
            if (bundle != null) {
                String phone = bundle.getString("account");
                if (!StringUtils.isEmpty(phone)) {
                    etPhone.setText(phone);
                }
                String alert = bundle.getString("session_timeout");
                if (!StringUtils.isEmpty(alert)) {
                    showToast(alert);
                }
            }
        }
    }

    /**
     * 更新登陆状态
     */
    private void updateLoginState() {
        // Values are trimmed, so leading or trailing spaces alone do not count as filling a field.
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String sms = etSms.getText().toString().trim();
        if ("tab_password".equals(currentTab)) {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(password)) {
                setLoginEnabled(false);
            } else {
                setLoginEnabled(true);
            }
        } else {
            if (StringUtils.isEmpty(phone) || StringUtils.isEmpty(sms)) {
                setLoginEnabled(false);
            } else {
                setLoginEnabled(true);
            }
        }
        // Only the colour of the send-code control changes; it stays clickable, and requestSmsCode
        // shows a toast when the phone is empty.
        tvSendCode.setTextColor(StringUtils.isEmpty(phone) ? getResources().getColor(R.color.text999) : getResources().getColor(R.color.tip_text_color));
    }

    /**
     * 尝试登录
     */
    private void attemptLogin() {
        // On failure validateLogin has already shown the reason, so nothing more happens here.
        if (validateLogin()) {
            String phone = etPhone.getText().toString().trim();
            if ("tab_password".equals(currentTab)) {
                String password = etPassword.getText().toString().trim();
                if (mPresenter != null) {
                    // The password is hashed from its default-charset bytes before leaving the
                    // fragment; the presenter never sees the plain text.
                    mPresenter.loginWithPassword(phone, DigestUtils.md5(password.getBytes()));
                }
            } else {
                String code = etSms.getText().toString().trim();
                String mobile = etPhone.getText().toString().trim();
                if (mPresenter != null) {
                    mPresenter.loginWithSms(mobile, code);
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    private void requestSmsCode() {
        // Empty phone shows tips_input_account_phone, a phone not matching MOBILE_PHONE shows
        // tips_input_phone_error, and a valid phone goes to the presenter with no toast. The
        // countdown is not started here; the presenter calls startCountdown.
        int tips;
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            tips = R.string.tips_input_account_phone;
        } else {
            if (StringUtils.matches(RegexConstants.MOBILE_PHONE, phone)) {
                if (mPresenter != null) {
                    mPresenter.requestSmsCode(phone);
                }
                return;
            } else {
                tips = R.string.tips_input_phone_error;
            }
        }

        showToast(tips);
    }

    /**
     * Checks run in order and stop at the first failure: phone present, phone matches
     * MOBILE_PHONE, then the tab's own field. A trimmed password must be 6 to 20 characters, so 5
     * characters fails and 20 passes. Every failure shows one toast and returns false.
     */
    private boolean validateLogin() {
        String phone = etPhone.getText().toString().trim();
        int tips;
        if (StringUtils.isEmpty(phone)) {
            tips = R.string.tips_input_account_phone;
        } else {
            if (StringUtils.matches(RegexConstants.MOBILE_PHONE, phone)) {
                if ("tab_password".equals(currentTab)) {
                    String password = etPassword.getText().toString().trim();
                    if (StringUtils.isEmpty(password)) {
                        tips = R.string.tips_input_account_password;
                    } else {
                        if (password.length() < 6 || password.length() > 20) {
                            tips = R.string.tips_input_password_error;
                        } else {
                            return true;
                        }
                    }
                } else {
                    if ("tab_sms_code".equals(currentTab)) {
                        String code = etSms.getText().toString().trim();
                        if (StringUtils.isEmpty(code)) {
                            tips = R.string.hint_input_sms_code;
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                }
            } else {
                tips = R.string.tips_input_phone_error;
            }
        }

        showToast(tips);

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The watchers are attached last, so the prefilled phone set here does not fire them;
        // switchTab then computes the first button state itself.
        fillFromIntent();
        switchTab(currentTab);
        bindListeners();
    }

    /**
     * 选择国家区号返回处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 1000, sent when tv_phone_type is tapped, with result code 2000 and a
        // non-null intent is handled; a missing or empty area name falls back to
        // string_china_phone.
        if (2000 == resultCode
                && 1000 == requestCode
                && intent != null) {

            String areaName = intent.getStringExtra("phone_area");
            tvPhoneType.setText(StringUtils.isEmpty(areaName) ? getResString(R.string.string_china_phone) : areaName);

        }
    }

    @Override
    public void onDestroyView() {
        // Any progress dialog is closed and the timer stopped before the views are torn down.
        dismissLoading();
        tvSendCode.cancel();
        super.onDestroyView();
    }

    @Override
    public void showLoading(int resId) {
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    @Override
    public void dismissLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showToast(String msg) {
        // Uses the application context instead of mActivity, so the toast does not depend on the
        // fragment still being attached.
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void showToast(int msgId) {
        ToastUtils.show(ZJApplication.getContext(), msgId);
    }

    @Override
    public void switchToSmsTab() {
        switchTab("tab_sms_code");
    }

    @Override
    public void navigateToMain() {
        // The host activity is finished after starting the main screen, so back does not return to
        // login.
        ActivityUtils.startActivity(mActivity, MainActivity.newIntent(mActivity, null));

        ActivityUtils.finishActivity(mActivity);
    }

    /**
     * 获取验证码计时
     */
    @Override
    public void startCountdown() {
        tvSendCode.startTimer();
    }


    @OnClick({R.id.btn_login, R.id.tab_password, R.id.tab_sms_code, R.id.tv_privacy_policy, R.id.tv_send_code, R.id.tv_phone_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_password:
                switchTab("tab_password");
                break;
            case R.id.tab_sms_code:
                switchTab("tab_sms_code");
                break;
            case R.id.tv_phone_type:
                // 国家号码区号
                startActivityForResult(new Intent(mActivity, PhoneAreaActivity.class), 1000);
                break;
            case R.id.tv_privacy_policy:
                // 隐私条款
                ActivityUtils.startWebView(mActivity, "\u9690\u79c1\u6761\u6b3e", WebUrls.termsUrl);
                break;
            case R.id.tv_send_code:
                // isFastClick drops rapid repeat taps, so one tap sends at most one code request
                // or login attempt.
                if (!StringUtils.isFastClick())
                    requestSmsCode();
                break;
            case R.id.btn_login:
                if (!StringUtils.isFastClick()) {
                    attemptLogin();
                }
                break;
        }
    }
}
