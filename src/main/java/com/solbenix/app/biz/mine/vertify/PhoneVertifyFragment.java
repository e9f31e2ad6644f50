/*
 * Verifies the user's current phone before a follow-up screen. The number comes from the hosting
 * PhoneVertifyActivity's target and cannot be edited; only the SMS code is typed. Clicks must pass
 * isFastClick and then go to the presenter, which calls back for toasts, the timer and, after a
 * successful check, navigateToTarget. That method starts the target's activity with the host's
 * bundle.
 */
package com.solbenix.app.biz.mine.vertify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseActivity;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.urls.RegexConstants;
import com.solbenix.app.data.domain.VertifyPhoneTarget;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.TimerButton;

public class PhoneVertifyFragment extends BaseFragment<PhoneVertifyContract.Presenter> implements PhoneVertifyContract.View {

    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.et_sms_code) EditText etSmsCode;
    @BindView(R.id.btn_send_sms) TimerButton btnSendSms;
    @BindView(R.id.btn_vertify) Button btnVertify;

    public static PhoneVertifyFragment newInstance() {
        return new PhoneVertifyFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fargment_phone_vertify;
    }

    @Override protected void initView(View view) {
        super.initView(view);
        if (mActivity != null) {
            // The cast is unconditional, so this fragment must be hosted by a
            // PhoneVertifyActivity.
            VertifyPhoneTarget target = ((PhoneVertifyActivity) mActivity).getTarget();
            tvPhone.setText(target.getPhone());
        }
    }

    @Override public void onDestroyView() {
        // Closes any loading dialog still open from a pending request before the view goes away,
        // then stops the countdown.
        dismissLoading();
        btnSendSms.cancel();
        super.onDestroyView();
    }

    @OnClick({ R.id.btn_send_sms, R.id.btn_vertify }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                if (!StringUtils.isFastClick()) {
                    sendSmsCode();
                }
                break;
            case R.id.btn_vertify:
                if (!StringUtils.isFastClick()) {
                    verifyCode();
                }
                break;
        }
    }

    /**
     * Validates the displayed number rather than user input. Empty or non-matching text gets a
     * toast; a valid number is sent, or silently dropped when no presenter is set.
     */
    private void sendSmsCode() {
        String phone = tvPhone.getText().toString();
        String tips = "";
        if (StringUtils.isEmpty(phone)) {
            tips = "手机号码为空";
        } else if (!StringUtils.matches(RegexConstants.MOBILE_PHONE, phone)) {
            tips = "手机号码格式不正确";
        } else {
            if (mPresenter != null) {
                mPresenter.sendSms(phone);
            }
            return;
        }
        showMessage(tips);
    }

    /**
     * Only the presence of the code is checked here; whether it is correct is decided by the
     * server in verifyCode.
     */
    private void verifyCode() {
        String smsCode = etSmsCode.getText().toString();
        if (StringUtils.isEmpty(smsCode)) {
            showMessage(R.string.tips_input_smscode);
            return;
        }
        if (mPresenter != null) {
            String phone = tvPhone.getText().toString();
            mPresenter.verifyCode(phone, smsCode);
        }
    }

    @Override public void dismissLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override public void showMessage(int resId) {
        showMessage(getResString(resId));
    }

    @Override public void showMessage(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override public void startSmsTimer() {
        btnSendSms.startTimer();
    }

    @Override public void showLoading(int resId) {
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    /**
     * The next activity receives the exact bundle this screen got, under the same BUNDLE key, so
     * it can read the same extras, including "vertify_bundle".
     */
    @Override public void navigateToTarget() {
        VertifyPhoneTarget target = ((PhoneVertifyActivity) mActivity).getTarget();
        Bundle bundle = ((PhoneVertifyActivity) mActivity).getBundle();
        Intent intent = new Intent(mActivity, target.getTarget());
        intent.putExtra(BaseActivity.BUNDLE, bundle);
        ActivityUtils.startActivity(mActivity, intent);
    }
}
