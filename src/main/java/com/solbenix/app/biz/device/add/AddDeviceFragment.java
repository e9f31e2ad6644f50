/*
 * Form side of adding a device. initView shows the code taken from the host activity and asks the
 * presenter for places. showPlaces keeps the list and fills the spinner with the names in the same
 * order, so a spinner position indexes the list. submit checks the inputs and hands the code, the
 * chosen place's id and the trimmed position text to the presenter. Progress and toasts go through
 * the shared LoadingManager and ToastUtils.
 */
package com.solbenix.app.biz.device.add;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Form for adding a scanned sensor: its code, a choice among the user's places and the install
 * position.
 */
public class AddDeviceFragment extends BaseFragment<AddDeviceContract.Presenter> implements AddDeviceContract.View {
    private Spinner spPlace;
    private EditText etInstallAddress;
    /**
     * Starts empty, so a submit before places arrive shows the place tip.
     */
    private List<AppPlaceVO> places = new ArrayList<>();

    public static AddDeviceFragment newInstance() {
        return new AddDeviceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_device;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ((TextView) view.findViewById(R.id.tv_device_imei)).setText(((AddDeviceActivity) mActivity).getImei());
        spPlace = view.findViewById(R.id.sp_place);
        etInstallAddress = view.findViewById(R.id.et_install_address);
        if (mPresenter != null) {
            mPresenter.loadPlaces();
        }
    }

    @Override
    public void showPlaces(List<AppPlaceVO> places) {
        // A null answer, as when the server sends no result, shows an empty spinner.
        this.places = places == null ? new ArrayList<>() : places;
        List<String> names = new ArrayList<>();
        for (AppPlaceVO place : this.places) {
            names.add(place.getPlaceName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spPlace.setAdapter(adapter);
    }

    /**
     * Checks the place, then the install position; the first failure shows its tip.
     */
    public void submit() {
        // With an empty adapter the spinner reports -1. With three places, only positions 0 to 2
        // pass the range check below.
        int position = spPlace.getSelectedItemPosition();
        String installAddress = etInstallAddress.getText().toString().trim();
        if (position < 0 || position >= places.size()) {
            showToast("请选择场所!");
        } else if (StringUtils.isEmpty(installAddress)) {
            showToast("安装位置不能为空!");
        } else if (mPresenter != null) {
            // The id is taken from the same list the spinner was built from, at the selected
            // position.
            mPresenter.addDevice(((AddDeviceActivity) mActivity).getImei(), places.get(position).getId(), installAddress);
        }
    }

    @Override
    public void showProgress(int resId) {
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    @Override
    public void hideProgress() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void goToMain() {
        ActivityUtils.startActivity(mActivity, MainActivity.newIntent(mActivity, null));
    }
}
