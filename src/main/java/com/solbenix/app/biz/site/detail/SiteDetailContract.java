/*
 * Declares the detail screen's view and presenter: the presenter fetches a place by id and answers
 * through showDetail or showError.
 */
package com.solbenix.app.biz.site.detail;

import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface SiteDetailContract {
    interface View extends BaseView<Presenter> {
        void showDetail(AppPlaceDetailVO data);
        void showError(String msg);
    }

    interface Presenter extends Unsubscribable {
        void loadPlace(long placeId);
    }
}
