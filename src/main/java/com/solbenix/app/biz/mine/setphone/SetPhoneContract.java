/*
 * Pairs the phone-change view and presenter: the presenter sends the SMS code and submits the new
 * phone, then drives the view through the loading, message, timer and onPhoneUpdated callbacks.
 */
package com.solbenix.app.biz.mine.setphone;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface SetPhoneContract {
    interface View extends BaseView<Presenter> {

        void dismissLoading();

        void showMessage(int resId);

        void showMessage(String msg);

        void startSmsTimer();

        void showLoading(int resId);

        void onPhoneUpdated();
    }

    interface Presenter extends Unsubscribable {
        /**
         * 发送短信验证码
         *
         * @param phone 手机号码
         */
        void sendSms(String phone);

        /**
         * 更新手机号码
         *
         * @param phone 手机号码
         */
        void updatePhone(String phone, String smsCode);
    }
}
