package com.solbenix.app.biz.device.list;

import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

import java.util.List;

public interface DeviceListContract {
    interface DeviceListView extends BaseView<DeviceListPresenter> {

        void dismissLoading();

        void showLoading(int resId);

        void showToast(String msg);

        void showDevices(List<AppEquipmentMotinorDTO> devices);

        void setRefreshing(boolean refreshing);

        /**
         * Notify that load more end
         */
        void showLoadMoreEnd();

        /**
         * Notify that load more complete
         */
        void showLoadMoreComplete();

        /**
         * Notify that load more fail
         */
        void showLoadMoreFail();

        /**
         * Get placeholder for the failure view
         *
         * @return placeholder
         */
        List<AppEquipmentMotinorDTO> getPlaceholderDevices();
    }

    interface DeviceListPresenter extends Unsubscribable {

        void resetDevice(String equipmentId);

        /**
         * reset true requests page 1 and replaces the list; false requests the next page and
         * appends.
         */
        void loadDevices(String placeId, boolean reset);
    }
}
