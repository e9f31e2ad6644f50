/*
 * Checks a scanned code against the server and tells the scan view what to show. checkEquipment
 * wraps the code in an AppEquipmentPlaceDTO as the equipment id and posts it through
 * checkEquipmentId; the subscriber then maps the outcome: true confirms the device, known
 * ApiException codes open the call or add-device dialog, and anything else shows the message and
 * restarts scanning. The constructor registers this presenter with its view, so the view must
 * exist first.
 */
package com.solbenix.app.biz.scan;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.AppEquipmentPlaceDTO;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;

public class ScanCodePresenter extends BasePresenter implements ScanContract.ScanPresenter {

    private ScanContract.ScanView view;

    public ScanCodePresenter(ScanContract.ScanView view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void checkEquipment(String code) {
        AppEquipmentPlaceDTO appEquipmentPlaceDTO = new AppEquipmentPlaceDTO();
        appEquipmentPlaceDTO.setEquipmentId(code);
        ApiClient.getApi().checkEquipmentId(RequestBodyUtils.toRequestBody(appEquipmentPlaceDTO))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Each matching code returns early, so the toast and restart below run
                        // only for errors that are not ApiException or whose code is not listed
                        // here.
                        if (throwable instanceof ApiException) {
                            ApiException apiException = (ApiException) throwable;
                            // Status errors, and the codes for a device in another place or not
                            // existing, all lead to the call dialog; only a device already in this
                            // place offers to add it with the original code.
                            if (ResponseConstants.FacadeEnums.EQUIPMENT_STATUS_ERROR
                                    .getCode().equals(apiException.getCode())) {
                                //设备状态异常
                                view.showCallDialog(throwable.getMessage());
                                return;
                            }
                            if (ResponseConstants.FacadeEnums.EQUIPMENTID_EXIST_OWNPLACE
                                    .getCode().equals(apiException.getCode())) {
                                //设备已存在此专属场所的设备列表中
                                view.showAddDeviceDialog(code, throwable.getMessage());
                                return;
                            }
                            if (ResponseConstants.FacadeEnums.EQUIPMENTID_EXIST_OTHERPLACE
                                    .getCode().equals(apiException.getCode())
                                    || ResponseConstants.FacadeEnums.EQUIPMENTID_NOT_EXIST
                                    .getCode().equals(apiException.getCode())) {
                                //设备已在其他专属场所设备列表中
                                //该设备不存在
                                view.showCallDialog(apiException.getMessage());
                                return;
                            }
                        }
                        // Scanning restarts here because the fragment stopped the camera when the
                        // code was scanned.
                        view.showToast(throwable.getMessage());
                        view.restartScan();
                    }

                    @Override
                    protected void onSuccess(Boolean aBoolean) {
                        // Only a true answer confirms the code; otherwise scanning starts again.
                        if (Boolean.TRUE.equals(aBoolean)) view.onDeviceConfirmed(code);
                        else view.restartScan();
                    }
                });
    }
}
