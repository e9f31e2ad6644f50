/*
 * Saves an edited place for the editing view. The constructor registers with the view, and
 * savePlace shows a loading indicator, sends the place to the server and reports the result
 * through the view. A true response sends the user to the main screen; false or an error shows a
 * message.
 */
package com.solbenix.app.biz.site.edit;

import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class EditSitePresenterImpl extends BasePresenter implements SiteEditContract.EditSitePresenter {

    private SiteEditContract.EditSiteView view;

    public EditSitePresenterImpl(SiteEditContract.EditSiteView editSiteView) {
        this.view = editSiteView;
        // The view holds this presenter from now on; the caller needs no reference.
        this.view.setPresenter(this);
    }

    @Override
    public void savePlace(AppPlaceDetailVO placeDto) {
        view.showLoading(R.string.string_update_place);
        ApiClient.getInstance().updatePlace(RequestBodyUtils.toRequestBody(placeDto))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data) {
                        // The server returns false when it rejects the update; only true counts as
                        // saved.
                        if (data) {
                            view.showToast("更新成功!");
                            view.returnToMain();
                        } else {
                            view.showToast("更新失败!");
                        }
                        // The indicator is hidden on both the true and false paths, after
                        // returnToMain has started the main screen.
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        // On a network or server error the exception message is shown to the user
                        // as it is.
                        view.hideLoading();
                        view.showToast(t.getMessage());
                    }
                });
    }
}
