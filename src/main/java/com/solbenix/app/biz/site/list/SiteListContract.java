/*
 * Pairs the place list view, which shows places, loading, toasts and refresh state, with a
 * presenter that loads and deletes places and can be unsubscribed.
 */
package com.solbenix.app.biz.site.list;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

import java.util.List;

public interface SiteListContract {

    interface View extends BaseView<Presenter> {

        void showLoading(int id);

        void hideLoading();

        void showToast(String msg);

        void showPlaces(List<AppPlaceVO> data);

        void setRefreshing(boolean refresh);

        /**
         * Supplies the list shown instead of real places after a failed load.
         */
        List<AppPlaceVO> getPlaceholderPlaces();

        void reload();
    }

    interface Presenter extends Unsubscribable {

        void loadPlaces();

        /**
         * The swipe layout is passed so its menu can be closed if the delete fails.
         */
        void deletePlace(SwipeMenuLayout layout, AppPlaceVO place);
    }
}
