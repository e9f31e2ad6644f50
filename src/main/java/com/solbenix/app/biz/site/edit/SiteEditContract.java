/*
 * Pairs the place-editing view, which shows loading, toasts and the return to the main screen,
 * with the presenter that saves the edited place.
 */
package com.solbenix.app.biz.site.edit;

import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface SiteEditContract {

    interface EditSiteView extends BaseView<EditSitePresenter> {
        void showLoading(int resId);

        void hideLoading();

        void showToast(String msg);

        void returnToMain();
    }

    interface EditSitePresenter extends Unsubscribable {
        void savePlace(AppPlaceDetailVO placeDto);
    }
}
