/*
 * Fetches full fire details for a DTO the view supplies, then passes back either the result or the
 * error message. The constructor attaches itself to the view, so creating it is enough to wire the
 * screen.
 */
package com.solbenix.app.biz.sirens;

import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class SirensPresenter extends BasePresenter implements SirensContract.Presenter {

    private SirensContract.View view;

    public SirensPresenter(SirensContract.View mView) {
        this.view = mView;
        view.setPresenter(this);
    }

    @Override
    public void loadFireDetail(FireDetailDTO fireDetailDTO) {
        // The DTO is serialised into the request body and the call runs on the schedulers from
        // RxSchedulers.
        ApiClient.getInstance().queryFireDetail(RequestBodyUtils.toRequestBody(fireDetailDTO))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<FireDetailDTO>() {
                    @Override
                    protected void onSuccess(FireDetailDTO data) {
                        view.showFireDetail(data);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError(e.getMessage());
                    }
                });
    }
}
