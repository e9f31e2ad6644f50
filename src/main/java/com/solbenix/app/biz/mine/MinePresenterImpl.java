/*
 * Runs the personal-center network calls for MineView. logout sends the given phone and shows a
 * loading dialog that is hidden on either outcome. loadUserInfo fetches the current user's profile
 * by the cached mobile number. Results reach the view through ApiSubscriber callbacks, and the
 * constructor registers this instance with the view through setPresenter.
 */
package com.solbenix.app.biz.mine;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.utils.LogUtils;

public class MinePresenterImpl extends BasePresenter implements MineContract.MinePresenter {

    private MineContract.MineView mView;

    public MinePresenterImpl(MineContract.MineView view) {
        mView = view;
        mView.setPresenter(MinePresenterImpl.this);
    }

    @Override
    public void logout(String phone) {
        // Loading appears before the request is sent, so both callbacks must hide it.
        mView.showLoading(R.string.string_loginout);
        AppUserDTO appUserDTO = new AppUserDTO();
        appUserDTO.setMobilePhone(phone);
        ApiClient.getInstance().logout(RequestBodyUtils.toRequestBody(appUserDTO))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        mView.hideLoading();
                        mView.showToast("退出成功!");
                        // navigateToLogin runs only on success. On failure the user stays on this
                        // screen and sees the server's message.
                        mView.navigateToLogin();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        mView.hideLoading();
                        mView.showToast(t.getMessage());
                    }
                });
    }

    @Override
    public void loadUserInfo() {
        AppUserDTO userDTO = new AppUserDTO();
        // Requires a cached user in UserManager, whose mobile number is the only request key.
        userDTO.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());
        ApiClient.getInstance().queryUserInfo(RequestBodyUtils.toRequestBody(userDTO))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<AppUserDTO>() {
                    @Override
                    protected void onSuccess(AppUserDTO mUserDTO) {
                        mView.showUserInfo(mUserDTO);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        LogUtils.logObject(t.getMessage());
                        // After a failure the view still redraws from its cached user, so the
                        // fields are not left blank.
                        mView.refreshUserInfo();
                    }
                });
    }
}
