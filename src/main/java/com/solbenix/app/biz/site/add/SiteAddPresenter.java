/*
 * Runs the add-site screen's two network calls and reports their results to its view. The
 * constructor registers this presenter with the view. loadInitialData looks up the signed-in user
 * by mobile phone to prefill the owner. savePlace submits the filled-in detail object. Both calls
 * use the shared scheduler transformer and an ApiSubscriber whose success and failure hooks drive
 * the view.
 */
package com.solbenix.app.biz.site.add;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.domain.UserManager;

public class SiteAddPresenter extends BasePresenter implements AddSiteContract.Presenter {
    private AddSiteContract.View view;

    public SiteAddPresenter(AddSiteContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void savePlace(AppPlaceDetailVO dto) {
        // Progress is shown before the request and hidden in both the success and the failure
        // callback, so every outcome clears it.
        view.showProgress(R.string.string_add_site);
        ApiClient.getService().saveSite(RequestBodyUtils.toRequestBody(dto))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean p) {
                        // The server answers with a Boolean, and false gets its own toast. Errors
                        // that arrive as a Throwable go through onFailure instead.
                        if (p) {
                            view.goToMain();
                            view.showToast("场所新建成功!");
                        } else {
                            view.showToast("场所新建失败!");
                        }
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showToast(e.getMessage());
                        view.hideProgress();
                    }
                });
    }

    @Override
    public void loadInitialData() {
        // Only the mobile phone is set on the query object, so the lookup is keyed on the current
        // user's phone.
        AppUserDTO userDTO = new AppUserDTO();
        userDTO.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());
        ApiClient.getService().getUserByPhone(RequestBodyUtils.toRequestBody(userDTO))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<AppUserDTO>() {
                    @Override
                    protected void onSuccess(AppUserDTO p) {
                        view.showUserInfo(p);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failed lookup falls back to the view's default owner and shows no
                        // message.
                        view.fillDefaultOwner();
                    }
                });

    }

}
