/*
 * Fetches one place's full detail by id and hands it to the detail view. The constructor registers
 * this presenter with that view.
 */
package com.solbenix.app.biz.site.detail;

import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class SiteDetailPresenter extends BasePresenter implements SiteDetailContract.Presenter {
    private SiteDetailContract.View view;

    public SiteDetailPresenter(SiteDetailContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadPlace(long placeId) {
        // The request body is a detail object with only the id set.
        AppPlaceDetailVO placeDetail = new AppPlaceDetailVO();
        placeDetail.setId(placeId);
        ApiClient.getService().getPlaceDetail(RequestBodyUtils.toRequestBody(placeDetail))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<AppPlaceDetailVO>() {
                    @Override
                    protected void onSuccess(AppPlaceDetailVO p) {
                        view.showDetail(p);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failure reaches the view only as the throwable's message, through
                        // showError.
                        view.showError(e.getMessage());
                    }
                });
    }
}
