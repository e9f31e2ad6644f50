/*
 * Binds LoginFragment's annotated fields to the views under the given root and routes clicks on
 * six of them into onViewClicked. Each lookup throws if the id is missing or the view has the
 * wrong type, and the message names the field and method involved. The clickable views are also
 * kept in this object so unbind can remove their listeners. unbind nulls every bound field on the
 * fragment and may run only once; a second call throws IllegalStateException.
 */
package com.solbenix.app.biz.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbenix.app.R;
import com.solbenix.app.widget.TimerButton;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private LoginFragment target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View tabPasswordView;
    private View tabSmsCodeView;
    private View tvPhoneTypeView;
    private View tvSendCodeView;
    private View btnLoginView;
    private View tvPrivacyPolicyView;

    public LoginFragment_ViewBinding(final LoginFragment loginFragment, View source) {
        this.target = loginFragment;

        View view;
        // findRequiredView throws if tab_password is absent, and castView then checks it is a
        // TextView; the quoted text appears in the error message.
        view = Utils.findRequiredView(source, R.id.tab_password, "field 'tabPassword' and method 'onViewClicked'");
        loginFragment.tabPassword = Utils.castView(view, R.id.tab_password, "field 'tabPassword'", TextView.class);
        tabPasswordView = view;
        // The debouncing listener filters rapid repeated clicks before forwarding to
        // onViewClicked, on top of the isFastClick check made there for some views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginFragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_sms_code, "field 'tabSmsCode' and method 'onViewClicked'");
        loginFragment.tabSmsCode = Utils.castView(view, R.id.tab_sms_code, "field 'tabSmsCode'", TextView.class);
        tabSmsCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginFragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_type, "field 'tvPhoneType' and method 'onViewClicked'");
        loginFragment.tvPhoneType = Utils.castView(view, R.id.tv_phone_type, "field 'tvPhoneType'", TextView.class);
        tvPhoneTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginFragment.onViewClicked(view);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which finds and type-checks in
        // one call and keeps no reference here.
        loginFragment.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        loginFragment.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        loginFragment.ivShowPwd = Utils.findRequiredViewAsType(source, R.id.iv_show_pwd, "field 'ivShowPwd'", ImageView.class);
        loginFragment.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        loginFragment.rlPassword = Utils.findRequiredViewAsType(source, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        loginFragment.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TimerButton.class);
        tvSendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginFragment.onViewClicked(view);
            }
        });
        loginFragment.etSms = Utils.findRequiredViewAsType(source, R.id.et_sms, "field 'etSms'", EditText.class);
        loginFragment.rlVertify = Utils.findRequiredViewAsType(source, R.id.rl_vertify, "field 'rlVertify'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        loginFragment.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginFragment.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        loginFragment.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                loginFragment.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is cleared before anything else, so any later unbind call reaches the
        // exception above.
        LoginFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field on the fragment is nulled, so the fragment no longer holds its old
        // views once unbound.
        target.tabPassword = null;
        target.tabSmsCode = null;
        target.tvPhoneType = null;
        target.etPhone = null;
        target.ivDel = null;
        target.ivShowPwd = null;
        target.etPassword = null;
        target.rlPassword = null;
        target.tvSendCode = null;
        target.etSms = null;
        target.rlVertify = null;
        target.btnLogin = null;
        target.tvPrivacyPolicy = null;

        // Removing each listener drops the views' references to the fragment held through the
        // anonymous listeners.
        tabPasswordView.setOnClickListener(null);
        tabPasswordView = null;
        tabSmsCodeView.setOnClickListener(null);
        tabSmsCodeView = null;
        tvPhoneTypeView.setOnClickListener(null);
        tvPhoneTypeView = null;
        tvSendCodeView.setOnClickListener(null);
        tvSendCodeView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
    }
}
