/*
 * Declares both sides of the add-place screen. The presenter loads initial data and saves a filled
 * place. The view shows progress, user info and toasts, fills in a default owner and moves to the
 * main screen.
 */
package com.solbenix.app.biz.site.add;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface AddSiteContract {
    interface Presenter extends Unsubscribable {
        void loadInitialData();

        void savePlace(AppPlaceDetailVO place);
    }

    interface View extends BaseView<Presenter> {
        void hideProgress();

        void showProgress(int resId);

        void showUserInfo(AppUserDTO user);

        void showToast(String msg);

        void goToMain();

        void fillDefaultOwner();
    }
}
