package com.solbenix.app.biz.site;

import com.zj.fws.common.service.facade.model.PlaceDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

/**
 * Contract between the site info view and the presenter that looks up the place by phone.
 */
public class SiteContract {

    interface View extends BaseView<Presenter> {

        /**
         * Hide loading
         */
        void hideLoading();

        /**
         * Show loading
         * @param msgResId
         */
        void showLoading(int msgResId);
        /**
         * Show SiteInfo
         * @param place
         */
        void showPlaceInfo(PlaceDTO place);

        /**
         * Show toast
         * @param msg
         */
        void showToast(String msg);

    }

    interface Presenter extends Unsubscribable {

        /**
         * 获取企业信息
         * @param phone
         */
        void queryPlaceByPhone(String phone);
    }
}
