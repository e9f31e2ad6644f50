/*
 * Collects a new phone number and SMS code, checks them locally and hands them to the presenter,
 * which calls back into the view methods to show progress, toasts, the resend timer and the final
 * update. The current phone shown in tvPhone comes from the hosting SetPhoneActivity's target and
 * is used to reject an unchanged number. Both buttons must pass a StringUtils.isFastClick check
 * before they act.
 */
package com.solbenix.app.biz.mine.setphone;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.urls.RegexConstants;
import com.solbenix.app.data.domain.VertifyPhoneTarget;
import com.solbenix.app.utils.CacheManager;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.TimerButton;

public class SetPhoneFragment extends BaseFragment<SetPhoneContract.Presenter> implements SetPhoneContract.View {

    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.et_new_phone) EditText etNewPhone;
    @BindView(R.id.et_sms_code) EditText etSmsCode;
    @BindView(R.id.btn_send_sms) TimerButton btnSendSms;
    @BindView(R.id.btn_complete) Button btnComplete;

    public static SetPhoneFragment newInstance() {
        return new SetPhoneFragment();
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_set_phone;
    }

    @Override protected void initView(View view) {
        super.initView(view);
        // The target is read only when the host is a SetPhoneActivity; under any other host,
        // tvPhone keeps its layout text.
        if (mActivity != null && mActivity instanceof SetPhoneActivity) {
            SetPhoneActivity activity = (SetPhoneActivity) mActivity;
            VertifyPhoneTarget target = activity.getTarget();
            tvPhone.setText(target.getPhone());
        }
    }

    @Override public void onDestroyView() {
        // Called before super.onDestroyView runs, while btnSendSms is still set.
        btnSendSms.cancel();
        super.onDestroyView();
    }

    @OnClick({ R.id.btn_send_sms, R.id.btn_complete }) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_send_sms:
                if (!StringUtils.isFastClick()) {
                    sendSmsCode();
                }
                break;
            case R.id.btn_complete:
                if (!StringUtils.isFastClick()) {
                    submitPhoneChange();
                }
                break;
        }
    }

    /**
     * Checks the phone first, then that the code is not empty; the code's content is not validated
     * here, so any non-empty text reaches updatePhone. Nothing is sent while no presenter has been
     * set.
     */
    private void submitPhoneChange() {
        if (!validatePhoneInput()) {
            return;
        }
        String smsCode = etSmsCode.getText().toString();
        if (StringUtils.isEmpty(smsCode)) {
            showMessage("请输入验证码!");
            return;
        }
        if (mPresenter != null) {
            String inputPhone = etNewPhone.getText().toString();
            mPresenter.updatePhone(inputPhone, smsCode);
        }
    }

    /**
     * Requests a code for the new number only after it passes validatePhoneInput; the countdown
     * starts later, from the presenter's success callback.
     */
    private void sendSmsCode() {
        if (!validatePhoneInput()) {
            return;
        }
        if (mPresenter != null) {
            String phone = etNewPhone.getText().toString();
            mPresenter.sendSms(phone);
        }
    }

    /**
     * Returns true only for a non-empty number that matches MOBILE_PHONE and differs from the one
     * in tvPhone. Otherwise it toasts the first failing rule and returns false. The comparison
     * ignores case, which for digits is the same as an exact match. Example: typing the number
     * already shown passes the first two checks and fails the third.
     */
    private boolean validatePhoneInput() {
        String inputPhone = etNewPhone.getText().toString();
        String oldPhone = tvPhone.getText().toString();
        String tips = "";
        if (StringUtils.isEmpty(inputPhone)) {
            tips = "手机号码为空!";
        } else if (!StringUtils.matches(RegexConstants.MOBILE_PHONE, inputPhone)) {
            tips = "手机号码格式不正确!";
        } else if (inputPhone.equalsIgnoreCase(oldPhone)) {
            tips = "两次手机号码一致，不能更新!";
        } else {
            return true;
        }
        showMessage(tips);
        return false;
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
        // The dialog belongs to the shared LoadingManager, so a dismissLoading call from any later
        // callback closes it.
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    /**
     * Any successful update clears the whole cache and returns to the login screen, for the new
     * phone; the null argument means no notice there.
     */
    @Override public void onPhoneUpdated() {
        CacheManager.getInstance().logout(null);
    }
}
