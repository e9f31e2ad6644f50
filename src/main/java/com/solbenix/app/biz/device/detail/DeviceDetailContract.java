/*
 * Pairs the device detail view with its presenter. The presenter loads or resets a device by
 * equipment id and answers through the view's display, toast, loading and reset-outcome callbacks.
 */
package com.solbenix.app.biz.device.detail;

import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface DeviceDetailContract {

    interface DeviceDetailView extends BaseView<DeviceDetailPresenter> {

        void showDeviceDetail(AppEquipmentDetailDTO deviceDetailDTO);

        void showToast(int resId);

        void showToast(String msg);

        void showLoading(int desResId);

        void hideLoading();

        void onResetSuccess();

        void onResetFailure();

    }

    interface DeviceDetailPresenter  extends Unsubscribable {

        void loadDeviceDetail(String equipmentId);

        void resetDevice(String equipmentId);

    }
}
