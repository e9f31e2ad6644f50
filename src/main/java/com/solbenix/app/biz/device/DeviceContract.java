/*
 * Defines both sides of the device screen: the presenter only has to fetch devices and be
 * unsubscribable, while the view shows devices, toasts, placeholder items and refresh state.
 */
package com.solbenix.app.biz.device;

import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

import java.util.List;

public interface DeviceContract {

    interface Presenter extends Unsubscribable {

        void fetchDevices();
    }

    interface View extends BaseView<Presenter> {
        /**
         * 占位数据
         */
        List<AppPalceEquipmentDTO> getPlaceholderItems();

        void showToast(String message);

        void showDevices(List<AppPalceEquipmentDTO> devices);

        void setRefreshing(boolean refreshing);
    }
}
