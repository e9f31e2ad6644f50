/*
 * Looks up the place belonging to a phone number and manages the view around the request: a
 * loading indicator first, then place details or a toast. The constructor registers itself as the
 * view's presenter.
 */
package com.solbenix.app.biz.site;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.PlaceDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class SitePresenter extends BasePresenter implements SiteContract.Presenter {
    private SiteContract.View view;

    public SitePresenter(SiteContract.View mView) {
        this.view = mView;
        mView.setPresenter(this);
    }

    @Override
    public void queryPlaceByPhone(String phone) {
        // The loading indicator appears before the request and is dismissed in both the success
        // and failure callbacks.
        view.showLoading(R.string.tips_querying);
        // The phone is sent inside an AppUserDTO in which only the mobile phone is set.
        AppUserDTO user = new AppUserDTO();
        user.setMobilePhone(phone);
        ApiClient.getInstance()
                .queryPlaceByUser(RequestBodyUtils.toRequestBody(user))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<PlaceDTO>() {
                    @Override
                    protected void onSuccess(PlaceDTO data) {
                        view.hideLoading();
                        // A null result only hides the loader and leaves the page unchanged.
                        if (data != null) {
                            view.showPlaceInfo(data);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        // A failure reaches the user only as the exception's message in a toast.
                        view.showToast(e.getMessage());
                    }
                });

    }
}
