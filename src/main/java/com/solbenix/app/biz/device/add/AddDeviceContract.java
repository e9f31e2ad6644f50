/*
 * The presenter answers loadPlaces with showPlaces or showToast. It brackets addDevice between
 * showProgress and hideProgress, then calls showToast and, on success, goToMain.
 */
package com.solbenix.app.biz.device.add;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;

import java.util.List;

/**
 * Contract between the add-device screen and its presenter.
 */
public interface AddDeviceContract {

    interface Presenter extends Unsubscribable {
        void loadPlaces();

        void addDevice(String equipmentId, Long placeId, String installAddress);
    }

    interface View extends BaseView<Presenter> {
        void showPlaces(List<AppPlaceVO> places);

        void showProgress(int resId);

        void hideProgress();

        void showToast(String msg);

        void goToMain();
    }
}
