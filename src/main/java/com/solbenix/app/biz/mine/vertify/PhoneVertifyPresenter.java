/*
 * Runs the two server calls behind verification: sendSms requests a code for the phone, and
 * verifyCode posts the phone and code to checkPhone. Both build a request body through
 * RequestBodyUtils, apply RxSchedulers.applySchedulers and report back through ApiSubscriber
 * callbacks, dismissing the loading dialog on either outcome.
 */
package com.solbenix.app.biz.mine.vertify;

import com.zj.fws.common.service.facade.enums.SMSTpyeEnum;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.SmsLogDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class PhoneVertifyPresenter extends BasePresenter implements PhoneVertifyContract.Presenter {

    private PhoneVertifyContract.View view;

    /**
     * Links itself to the view through setPresenter. The fragment relies on this, because its
     * clicks do nothing while no presenter is set.
     */
    public PhoneVertifyPresenter(PhoneVertifyContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override public void sendSms(String phone) {
        view.dismissLoading();
        SmsLogDTO smsLogDTO = new SmsLogDTO();
        smsLogDTO.setMobilePhone(phone);
        smsLogDTO.setSmsType(SMSTpyeEnum.PASSWORD.getCode());
        ApiClient.getInstance().sendSms(RequestBodyUtils.toRequestBody(smsLogDTO))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ApiSubscriber<String>() {
                @Override protected void onSuccess(String result) {
                    view.showMessage(R.string.tips_send_sms_success);
                    view.dismissLoading();
                    // Only a successful send starts the countdown.
                    view.startSmsTimer();
                }

                @Override protected void onFailure(Throwable e) {
                    view.showMessage(e.getMessage());
                    view.dismissLoading();
                }
            });
    }

    @Override public void verifyCode(String phone, String vCode) {
        view.showLoading(R.string.string_check_phone);
        AppUserDTO userDTO = new AppUserDTO();
        userDTO.setMobilePhone(phone);
        userDTO.setVcode(vCode);
        ApiClient.getInstance().checkPhone(RequestBodyUtils.toRequestBody(userDTO))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ApiSubscriber<String>() {
                // Any successful response counts as verified, and the returned string is not
                // inspected. The dialog is dismissed before the next screen starts.
                @Override protected void onSuccess(String result) {
                    view.dismissLoading();
                    view.navigateToTarget();
                }

                @Override protected void onFailure(Throwable e) {
                    view.showMessage(e.getMessage());
                    view.dismissLoading();
                }
            });
    }
}
