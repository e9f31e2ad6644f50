/*
 * Runs the login screen's three actions: sending an SMS code, password login and SMS-code login.
 * Each action shows a loading indicator, puts the input into a DTO, sends it through ApiClient
 * with RxSchedulers applied, and handles the result in an ApiSubscriber callback. Both login paths
 * share one success sequence: set the push alias to the phone number, cache the credentials
 * through the repository, keep a reduced copy of the user in UserManager, hide loading, then
 * navigate to main. The constructor hands itself to the view, so the view must already exist when
 * this presenter is built.
 */
package com.solbenix.app.biz.login;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.enums.SMSTpyeEnum;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.SmsLogDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.delegate.UserDataSourceDelegate;
import com.solbenix.app.data.delegate.impl.CacheStoreImpl;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.data.realm.UserRealmObject;
import com.solbenix.app.receiver.AliasManager;
import com.solbenix.app.utils.StringUtils;

public class LoginPresenterImpl extends BasePresenter implements LoginContract.LoginPresenter {
    private LoginContract.LoginView view;
    private UserDataSourceDelegate repository;

    public LoginPresenterImpl(LoginContract.LoginView view) {
        this.view = view;
        this.view.setPresenter(this);
        repository = new UserDataSourceDelegate(new CacheStoreImpl());
    }

    /**
     * Copies only the phone, true name and gender from the server's response into a fresh DTO, so
     * every other field of the DTO stored in UserManager, such as the password, stays unset.
     */
    private void saveUser(AppUserDTO dto) {
        AppUserDTO user = new AppUserDTO();
        user.setMobilePhone(dto.getMobilePhone());
        user.setTrueName(dto.getTrueName());
        user.setGender(dto.getGender());
        UserManager.getInstance().setUser(user);
    }

    /**
     * Rebuilds the repository if the field is null, then caches a new UserRealmObject holding the
     * given user name and password through setCache.
     */
    private void saveLoginInfo(String userName, String password) {
        if (repository == null) {
            repository = new UserDataSourceDelegate(new CacheStoreImpl());
        }
        UserRealmObject realmObject = new UserRealmObject();
        realmObject.setUserName(userName);
        realmObject.setPassword(password);
        repository.setCache(realmObject);
    }

    @Override
    public void requestSmsCode(final String mobilePhone) {
        view.showLoading(R.string.tips_send_sms);
        SmsLogDTO param = new SmsLogDTO();
        param.setMobilePhone(mobilePhone);
        // Every code request sent from here uses the REGIST type's code, and the login screen uses
        // it as well.
        param.setSmsType(SMSTpyeEnum.REGIST.getCode());
        ApiClient.getInstance().sendSmsCode(RequestBodyUtils.toRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The countdown starts only after the server accepts the request; a
                        // failure only hides loading and shows the error message.
                        view.showToast(R.string.tips_send_sms_success);
                        view.dismissLoading();
                        view.startCountdown();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.dismissLoading();
                        view.showToast(t.getMessage());
                    }
                });
    }

    @Override
    public void loginWithPassword(final String mobilePhone, final String password) {
        view.showLoading(R.string.tips_loging);
        AppUserDTO param = new AppUserDTO();
        param.setMobilePhone(mobilePhone);
        param.setPassword(password);
        ApiClient.getInstance().loginByPassword(RequestBodyUtils.toRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<AppUserDTO>() {
                    @Override protected void onSuccess(AppUserDTO data) {
                        // The alias, the cache and UserManager are all written before the view
                        // leaves the screen, so main starts with the user already stored.
                        AliasManager.getInstance().setAlias(ZJApplication.getContext(), mobilePhone);
                        // A password that StringUtils.isEmpty reports as empty is cached as ""
                        // rather than passed through as is.
                        String pass = StringUtils.isEmpty(password) ? "" : password;
                        saveLoginInfo(mobilePhone, pass);
                        saveUser(data);
                        view.dismissLoading();
                        view.navigateToMain();
                    }

                    @Override protected void onFailure(Throwable t) {
                        if (t instanceof ApiException) {
                            ApiException apiException = (ApiException) t;
                            // Three codes, for an unset password, an unknown user and too many
                            // attempts, move the user to the SMS tab. The error toast is still
                            // shown afterwards for every failure.
                            if (ResponseConstants.FacadeEnums.LOGIN_USERINFO_UNSETPASSWORD.getCode().equals(apiException.getCode()) ||
                                    ResponseConstants.FacadeEnums.LOGIN_USERINFO_NOT_EXISTS.getCode().equals(apiException.getCode()) ||
                                    ResponseConstants.FacadeEnums.LOGIN_USERINFO_LIMIT_OF_TIMES.getCode().equals(apiException.getCode())) {
                                view.switchToSmsTab();
                            }
                        }
                        view.showToast(t.getMessage());
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void loginWithSms(final String mobilePhone, String vcode) {
        view.showLoading(R.string.tips_loging);
        AppUserDTO param = new AppUserDTO();
        param.setMobilePhone(mobilePhone);
        param.setVcode(vcode);
        ApiClient.getInstance().loginByVcode(RequestBodyUtils.toRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<AppUserDTO>() {
                    @Override protected void onSuccess(AppUserDTO data) {
                        AliasManager.getInstance().setAlias(ZJApplication.getContext(), mobilePhone);
                        // 短信登录时以手机号作为缓存的密码
                        saveLoginInfo(mobilePhone, mobilePhone);
                        saveUser(data);
                        view.dismissLoading();
                        view.navigateToMain();
                    }

                    // SMS login failures never switch tabs; they only show the message and hide
                    // loading.
                    @Override protected void onFailure(Throwable t) {
                        view.showToast(t.getMessage());
                        view.dismissLoading();
                    }
                });
    }
}
