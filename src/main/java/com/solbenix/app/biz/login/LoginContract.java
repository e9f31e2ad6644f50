/*
 * Declares the two sides of the login screen: the view methods a presenter drives (loading,
 * toasts, tab switch, going to the main screen, starting the code countdown) and the presenter
 * actions the view calls with the entered phone and credentials.
 */
package com.solbenix.app.biz.login;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface LoginContract {

    interface LoginView extends BaseView<LoginPresenter> {
        void showLoading(int resId);

        void dismissLoading();

        void showToast(String msg);

        void showToast(int msgId);

        void switchToSmsTab();

        void navigateToMain();

        void startCountdown();
    }

    interface LoginPresenter extends Unsubscribable {
        void loginWithSms(String phone, String authCode);

        /**
         * LoginFragment passes a digest of the password here, never the plain text.
         */
        void loginWithPassword(String phone, String digest);

        void requestSmsCode(String phone);

    }
}
