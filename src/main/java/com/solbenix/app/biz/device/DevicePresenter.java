/*
 * Loads the places and device counts for the current user and hands the outcome to the view.
 * fetchDevices turns the refresh spinner on and posts the user's phone number to the
 * place-equipment query. On every outcome it shows a list (real data, nothing, or a network-error
 * placeholder) and then turns the spinner off. The subscription is added to the inherited
 * disposables, so unsubscribing can cancel a request still in flight.
 */
package com.solbenix.app.biz.device;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.domain.UserManager;

import java.util.ArrayList;
import java.util.List;

public class DevicePresenter extends BasePresenter implements DeviceContract.Presenter {

    private DeviceContract.View view;
    /**
     * Reused across fetches: created once, then cleared and refilled on every non-empty success
     * before being passed to the view.
     */
    private List<AppPalceEquipmentDTO> devices;

    /**
     * Registers itself with the view at once, so the view has its presenter as soon as this
     * constructor returns.
     */
    public DevicePresenter(DeviceContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    // null clears the list; an error shows the placeholder items
    private void showDevicesOrEmpty(Throwable throwable) {
        view.showDevices(throwable == null ? null : view.getPlaceholderItems());
    }

    @Override
    public void fetchDevices() {
        view.setRefreshing(true);
        AppUserDTO userDTO = new AppUserDTO();
        userDTO.setPhoneNumber(UserManager.getInstance().getUser().getPhoneNumber());
        ApiClient.getInstance().queryPlaceEquipments(RequestBodyUtils.toRequestBody(userDTO))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<List<AppPalceEquipmentDTO>>() {
                    @Override
                    protected void onFailure(Throwable throwable) {
                        if (throwable instanceof ApiException) {
                            ApiException e = (ApiException) throwable;
                            // A RETURN_EMPTY code means the user has no places, so the list is
                            // cleared without a toast. Any other API error or exception shows its
                            // message and the placeholder.
                            if (ResponseConstants.FacadeEnums.RETURN_EMPTY.getCode().equals(e.getCode())) {
                                showDevicesOrEmpty(null);
                            } else {
                                view.showToast(throwable.getMessage());
                                showDevicesOrEmpty(throwable);
                            }
                        } else {
                            view.showToast(throwable.getMessage());
                            showDevicesOrEmpty(throwable);
                        }
                        view.setRefreshing(false);
                    }

                    @Override
                    protected void onSuccess(List<AppPalceEquipmentDTO> dtos) {
                        // A null or empty body is handled like RETURN_EMPTY and clears the list.
                        if (dtos != null && dtos.size() > 0) {
                            if (devices == null) {
                                devices = new ArrayList<>();
                            }
                            devices.clear();
                            devices.addAll(dtos);
                            view.showDevices(devices);
                        } else {
                            showDevicesOrEmpty(null);
                        }
                        view.setRefreshing(false);
                    }
                });

    }

}
