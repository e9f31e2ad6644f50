/*
 * Presenter of the add-device form. loadPlaces sends the logged-in user's mobile phone and hands
 * the place list to the view. addDevice sends the code, place id and install position, hides the
 * progress on either outcome, and leaves for the main screen only on a true answer.
 */
package com.solbenix.app.biz.device.add;

import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.zj.fws.common.service.facade.model.AppEquipmentPlaceDTO;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;

import java.util.List;

/**
 * Binds a scanned sensor to one of the user's places with its install position.
 */
public class AddDevicePresenter extends BasePresenter implements AddDeviceContract.Presenter {
    private AddDeviceContract.View view;

    public AddDevicePresenter(AddDeviceContract.View view) {
        this.view = view;
        // Hands itself to the view through setPresenter; the view calls loadPlaces and addDevice
        // back through it.
        this.view.setPresenter(this);
    }

    @Override
    public void loadPlaces() {
        AppUserDTO user = new AppUserDTO();
        // Needs a logged-in user: UserManager.getUser returns null until a user is set, and this
        // line would then throw.
        user.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());
        ApiClient.getInstance().getPlacesByUser(RequestBodyUtils.toRequestBody(user))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<List<AppPlaceVO>>() {
                    @Override
                    protected void onSuccess(List<AppPlaceVO> places) {
                        view.showPlaces(places);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void addDevice(String equipmentId, Long placeId, String installAddress) {
        view.showProgress(R.string.string_adding_device);
        AppEquipmentPlaceDTO dto = new AppEquipmentPlaceDTO();
        dto.setEquipmentId(equipmentId);
        dto.setPlaceId(placeId);
        dto.setInstallAddress(installAddress);
        ApiClient.getInstance().addEquipment(RequestBodyUtils.toRequestBody(dto))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean added) {
                        view.hideProgress();
                        // A missing result arrives as null and counts as failure, the same as
                        // false.
                        if (added != null && added) {
                            // The toast uses the application context, so it still shows after the
                            // screen changes.
                            view.goToMain();
                            view.showToast("设备添加成功!");
                        } else {
                            view.showToast("设备添加失败!");
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideProgress();
                        view.showToast(e.getMessage());
                    }
                });
    }
}
