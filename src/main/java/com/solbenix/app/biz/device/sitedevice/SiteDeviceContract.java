/*
 * Defines the two sides of the site-device screen. The view, which the fragment implements,
 * handles loading spinners, toasts, the device list and load-more states. The presenter pages
 * through a place's devices and resets one device.
 */
package com.solbenix.app.biz.device.sitedevice;

import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

import java.util.List;

public interface SiteDeviceContract {

    interface SiteDeviceView extends BaseView<SiteDevicePresenter>{
        void hideLoading();

        void showLoading(int resId);

        void showToast(String text);

        void showDevices(List<AppEquipmentMotinorDTO> items);

        void setRefreshing(boolean isRefreshing);

        void showLoadMoreEnd();

        void showLoadMoreComplete();

        void showLoadMoreFail();

        /**
         * Supplies a list to show instead of real rows when a first-page load fails and nothing is
         * cached.
         */
        List<AppEquipmentMotinorDTO> getPlaceholderDevices();

    }

    interface SiteDevicePresenter extends Unsubscribable {

        /**
         * With isRefresh true, paging restarts at page 1; with false, it asks for the page after
         * the last one loaded.
         */
        void loadDevices(long placeId,boolean isRefresh);

        void resetDevice(String equipmentId);
    }
}
