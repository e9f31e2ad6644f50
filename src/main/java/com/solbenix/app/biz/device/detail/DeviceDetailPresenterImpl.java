/*
 * Runs the device detail screen's network calls and reports the results to the view. The
 * constructor registers itself with the view, which is how the fragment gets its presenter.
 * loadDeviceDetail fetches details by equipment id and passes them to showDeviceDetail, while
 * resetDevice sends a reset request wrapped in a loading indicator. Failures appear as a toast
 * carrying the error message.
 */
package com.solbenix.app.biz.device.detail;

import android.content.Context;

import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.zj.fws.common.service.facade.model.EquipmentDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.utils.StringUtils;

public class DeviceDetailPresenterImpl extends BasePresenter implements DeviceDetailContract.DeviceDetailPresenter {
    private DeviceDetailContract.DeviceDetailView view;
    private Context context;

    public DeviceDetailPresenterImpl(Context context, DeviceDetailContract.DeviceDetailView view) {
        this.context = context;
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void loadDeviceDetail(String equipmentId) {
        // The request body carries only the equipment id, wrapped by RequestBodyUtils.
        AppEquipmentDetailDTO equipmentDTO = new AppEquipmentDetailDTO();
        equipmentDTO.setEquipmentId(equipmentId);
        // Adding the subscription to the inherited disposables collection lets it be cancelled
        // along with the presenter's other subscriptions.
        ApiClient.getInstance().getDeviceDetail(RequestBodyUtils.toRequestBody(equipmentDTO))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<AppEquipmentDetailDTO>() {
                    @Override
                    protected void onSuccess(AppEquipmentDetailDTO deviceDetailDTO) {
                        view.showDeviceDetail(deviceDetailDTO);
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.showToast(t.getMessage());
                    }
                });
    }

    @Override
    public void resetDevice(String equipmentId) {
        // An empty id returns before the loading indicator appears, so nothing is left spinning.
        if (StringUtils.isEmpty(equipmentId)) {
            return;
        }

        view.showLoading(R.string.loading_reset_action);
        EquipmentDTO equipmentDTO = new EquipmentDTO();
        equipmentDTO.setEquipmentId(equipmentId);
        ApiClient.getInstance().resetDevice(RequestBodyUtils.toRequestBody(equipmentDTO))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // Both outcomes run in the same order: toast, then hide the loader, then
                        // the view's reset callback. For example, success shows the success
                        // message, hides the loader, then calls onResetSuccess.
                        view.showToast(R.string.tips_equipment_reset_success);
                        view.hideLoading();
                        view.onResetSuccess();
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        view.showToast(t.getMessage());
                        view.hideLoading();
                        view.onResetFailure();
                    }
                });
    }
}
