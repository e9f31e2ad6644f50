/*
 * Pairs the verification view and presenter: the presenter sends a code to the current phone and
 * checks it with the server, and on success asks the view to navigateToTarget.
 */
package com.solbenix.app.biz.mine.vertify;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface PhoneVertifyContract {
    interface View extends BaseView<Presenter> {
        void dismissLoading();

        void showMessage(int resId);

        void showMessage(String msg);

        void startSmsTimer();

        void showLoading(int resId);

        void navigateToTarget();
    }

    interface Presenter extends Unsubscribable {
        /**
         * 发送短信验证码
         *
         * @param phone 手机号码
         */
        void sendSms(String phone);

        /**
         * 验证手机验证码
         *
         * @param phone 手机号码
         * @param vCode 短信验证码
         */
        void verifyCode(String phone, String vCode);
    }
}
