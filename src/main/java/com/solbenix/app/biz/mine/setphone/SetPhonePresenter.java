/*
 * Turns view requests into two server calls. Each call wraps its DTO with RequestBodyUtils, is
 * scheduled by RxSchedulers.applySchedulers and is answered through ApiSubscriber's onSuccess and
 * onFailure. Each call shows a loading dialog first and dismisses it in both outcomes.
 */
package com.solbenix.app.biz.mine.setphone;

import com.zj.fws.common.service.facade.enums.SMSTpyeEnum;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.SmsLogDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class SetPhonePresenter extends BasePresenter implements SetPhoneContract.Presenter {

    private SetPhoneContract.View view;

    /**
     * Registers itself on the view at once, so constructing it is all that is needed to connect
     * the pair.
     */
    public SetPhonePresenter(SetPhoneContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override public void sendSms(String phone) {
        view.showLoading(R.string.tips_send_sms);
        SmsLogDTO smsLogDTO = new SmsLogDTO();
        smsLogDTO.setMobilePhone(phone);
        smsLogDTO.setSmsType(SMSTpyeEnum.PASSWORD.getCode());
        ApiClient.getInstance().sendSms(RequestBodyUtils.toRequestBody(smsLogDTO))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ApiSubscriber<String>() {
                @Override protected void onSuccess(String result) {
                    view.showMessage(R.string.tips_send_sms_success);
                    view.dismissLoading();
                    // The resend countdown starts only after the server accepts the request, so a
                    // failed send starts no countdown.
                    view.startSmsTimer();
                }

                @Override protected void onFailure(Throwable e) {
                    view.showMessage(e.getMessage());
                    view.dismissLoading();
                }
            });
    }

    @Override public void updatePhone(String phone, String smsCode) {
        view.showLoading(R.string.string_updating_phone);
        AppUserDTO userDTO = new AppUserDTO();
        userDTO.setMobilePhone(phone);
        userDTO.setVcode(smsCode);
        ApiClient.getInstance().updatePhone(RequestBodyUtils.toRequestBody(userDTO))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ApiSubscriber<Boolean>() {
                @Override protected void onSuccess(Boolean success) {
                    // A false body means the server refused the change, while call-level errors go
                    // to onFailure instead. Only true triggers onPhoneUpdated, and the dialog is
                    // dismissed in both branches.
                    if (success) {
                        view.onPhoneUpdated();
                    } else {
                        view.showMessage("手机号更新失败!");
                    }
                    view.dismissLoading();
                }

                @Override protected void onFailure(Throwable e) {
                    view.dismissLoading();
                    view.showMessage(e.getMessage());
                }
            });
    }
}
