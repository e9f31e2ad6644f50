/*
 * Pairs the splash view, which navigates to main or login, with a presenter that reads the saved
 * account and signs in with it.
 */
package com.solbenix.app.biz.splash;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface SplashContract {

    interface Presenter extends Unsubscribable {

        void loadSavedAccount();

        void login(String phone, String pwd);
    }

    interface View extends BaseView<Presenter> {

        void navigateToMain();

        void onAccountLoaded(String account);

        void login(String phone, String pwd);

        void openLoginWithAccount(String account);
    }
}
