/*
 * Decides where startup goes. It reads the cached credentials and, when an account name is
 * present, asks the server for that user by way of the view. On success it sets the push alias,
 * stores the credentials and a trimmed user in UserManager, then sends the view to main. On
 * failure the view opens login with the account filled in. Requests are held in a
 * CompositeDisposable that unSubscrible2 clears.
 */
package com.solbenix.app.biz.splash;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.delegate.UserDataSourceDelegate;
import com.solbenix.app.data.delegate.impl.CacheStoreImpl;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.data.realm.UserRealmObject;
import com.solbenix.app.receiver.AliasManager;
import com.solbenix.app.utils.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

public class SplashPresenter implements SplashContract.Presenter {

    private SplashContract.View view;

    private CompositeDisposable disposables;

    private UserDataSourceDelegate credentialStore;

    public SplashPresenter(SplashContract.View view) {
        this.view = view;
        this.view.setPresenter(this);

        disposables = new CompositeDisposable();

        // Credentials are read and written through this delegate over a cache store.
        credentialStore = new UserDataSourceDelegate(new CacheStoreImpl());
    }

    @Override
    public void unSubscrible2() {
        if (null != disposables) {
            if (!disposables.isDisposed()) {
                // clear disposes the held requests but leaves the composite usable for later ones.
                disposables.clear();
            }
        }
    }

    @Override
    public void loadSavedAccount() {

        UserRealmObject savedUser = null;
        if (null != credentialStore) {
            savedUser = credentialStore.getCache();
        }

        // A missing cache entry or an empty user name counts as no saved account.
        if ((null == savedUser) || StringUtils.isEmpty(savedUser.getUserName())) {
            view.onAccountLoaded(null);
        } else {
            // Going through the view lets it route the call back to login.
            view.login(savedUser.getUserName(), savedUser.getPassword());
        }

    }

    @Override
    public void login(final String account, final String pwd) {

        AppUserDTO user = new AppUserDTO();
        // The request carries only the account, set as the mobile phone; pwd is kept only so it
        // can be saved after success.
        user.setMobilePhone(account);
        ApiClient.getInstance()
                .getUserByPhone(RequestBodyUtils.toRequestBody(user))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<AppUserDTO>() {

                    @Override
                    protected void onSuccess(AppUserDTO data) {

                        AliasManager.getInstance().setAlias(ZJApplication.getContext(), account);

                        // The credentials and user are stored before navigation, so the main
                        // screen finds them set.
                        saveCredentials(account, pwd);
                        saveUser(data);
                        view.navigateToMain();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Any failure sends the user to login with the account prefilled.
                        view.openLoginWithAccount(account);
                    }
                });

    }

    private void saveUser(AppUserDTO user) {

        // Only the phone, name and gender are kept for the current user
        AppUserDTO newUser = new AppUserDTO();
        newUser.setMobilePhone(user.getMobilePhone());
        newUser.setTrueName(user.getTrueName());
        newUser.setGender(user.getGender());

        UserManager.getInstance().setUser(newUser);
    }

    private void saveCredentials(String account, String pwd) {

        // Recreates the store if it is missing, so saving never meets a null delegate.
        if (null == credentialStore) {
            credentialStore = new UserDataSourceDelegate(new CacheStoreImpl());
        }

        UserRealmObject user = new UserRealmObject();
        user.setUserName(account);
        user.setPassword(pwd);
        credentialStore.setCache(user);
    }

}
