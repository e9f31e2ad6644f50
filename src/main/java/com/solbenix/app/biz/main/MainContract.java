/*
 * Pairs the view and presenter interfaces of the home screen. The view calls the presenter for
 * weather by city, home data by mobile number, alarm handling, the version check and the
 * safe-keeper query, and the presenter answers through the view's show and open methods, its toast
 * and its refresh indicator.
 */
package com.solbenix.app.biz.main;

import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.zj.fws.common.service.facade.model.ChinaCityListDTO;
import com.zj.fws.common.service.facade.model.WeatherAirDataDTO;
import com.zj.fws.common.service.facade.model.vo.HomeVO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface MainContract {
    /**
     * Each method here is a display callback that the presenter drives with the results of its
     * queries.
     */
    interface MainView extends BaseView<MainPresenter> {
        void clearPlaces();

        void showSafeKeeper(int devicesCount);

        void openDeviceDetail(AppEquipmentDetailDTO detail);

        void showUpdateDialog(AppVersionDTO dto);

        void showWeather(WeatherAirDataDTO dto);

        void showHomeData(HomeVO homeVO);

        void showToast(String msg);

        void setRefreshing(boolean b);

        void onLoadComplete();
    }

    /**
     * Requests start work whose results come back later through MainView rather than as return
     * values.
     */
    interface MainPresenter extends Unsubscribable {
        void queryWeather(ChinaCityListDTO city);

        void queryByMobile(String mobile);

        // 处理火情和故障
        void handleAlarm();

        void checkAppVersion();

        void querySafeKeeper();

        // 安全提示关闭
        void onSafeKeeperDismissed();
    }
}
