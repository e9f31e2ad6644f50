/*
 * Shows one device's details and offers a reset when the device reports fire. On view setup it
 * takes the device from the host DeviceDetailActivity and asks the presenter for details. The
 * presenter answers through showDeviceDetail, which fills the labels and picks the status colour,
 * the reset button and the fault-reason row. The reset button opens a confirm dialog whose confirm
 * action calls the presenter's resetDevice, with progress and toasts shown through the view
 * callbacks.
 */
package com.solbenix.app.biz.device.detail;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zj.fws.common.service.facade.enums.EquipmentMonitorStatusEnum;
import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.utils.DateUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.dialog.MyAlertDialog;

public class DeviceDetailFragment extends BaseFragment<DeviceDetailContract.DeviceDetailPresenter> implements DeviceDetailContract.DeviceDetailView {
    @BindView(R.id.tv_device_type)
    TextView tvDeviceType;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.tv_device_position)
    TextView tvDevicePosition;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_area)
    TextView tvDeviceArea;
    @BindView(R.id.tv_device_address)
    TextView tvDeviceAddress;
    @BindView(R.id.tv_device_leader)
    TextView tvDeviceLeader;
    @BindView(R.id.tv_device_phone)
    TextView tvDevicePhone;
    @BindView(R.id.tv_device_imel)
    TextView tvDeviceImel;
    @BindView(R.id.tv_device_time)
    TextView tvDeviceTime;
    @BindView(R.id.tv_breakdown_reason)
    TextView tvBreakdownReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.btn_reset)
    Button btnReset;
    private AppEquipmentMotinorDTO device;
    private MyAlertDialog resetDialog;

    public DeviceDetailFragment() {
    }

    public static DeviceDetailFragment newInstance() {
        return new DeviceDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_detail;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // The device is only available when the host is DeviceDetailActivity; under any other host
        // nothing is loaded.
        if (mActivity != null && mActivity instanceof DeviceDetailActivity) {
            device = ((DeviceDetailActivity) mActivity).getDevice();
        }
        // The presenter and the device must both be set here; if either is missing, no request is
        // made and the screen stays empty.
        if (mPresenter != null && device != null) {
            mPresenter.loadDeviceDetail(String.valueOf(device.getEquipmentId()));
        }
    }

    @OnClick(R.id.btn_reset)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                showResetDialog();
                break;
        }
    }

    private void showResetDialog() {
        // The null check keeps repeated taps from stacking dialogs while one is open.
        // dismissResetDialog clears the field, so the next tap builds a fresh dialog.
        if (resetDialog == null) {
            resetDialog = new MyAlertDialog(mActivity
                    , getResString(R.string.tips_reset_device_action)
                    , null
                    , () -> {
                // The dialog is dismissed before the reset starts, so it is gone when the
                // presenter shows its loading indicator.
                dismissResetDialog();
                resetDevice();
            }
                    , () -> {
                dismissResetDialog();
            }
                    , Gravity.CENTER);
            resetDialog.show();
        }
    }

    private void dismissResetDialog() {
        if (resetDialog != null) {
            resetDialog.dismiss();
        }
        resetDialog = null;
    }

    private void resetDevice() {
        // Each guard returns silently: with no device, an empty equipment id or no presenter,
        // there is no request and no feedback.
        if (device == null) {
            return;
        }
        if (StringUtils.isEmpty(device.getEquipmentId())) {
            return;
        }
        if (mPresenter == null) {
            return;
        }
        mPresenter.resetDevice(device.getEquipmentId());
    }

    @Override
    public void showDeviceDetail(AppEquipmentDetailDTO deviceDetailDTO) {
        tvDeviceType.setText(deviceDetailDTO.getEquipmentType());
        tvDeviceStatus.setText(deviceDetailDTO.getEquipmentStatus());
        tvDevicePosition.setText(deviceDetailDTO.getInstallAddress());
        tvDeviceName.setText(deviceDetailDTO.getPlaceName());
        tvDeviceArea.setText(deviceDetailDTO.getArea());
        tvDeviceAddress.setText(deviceDetailDTO.getAddress());
        tvDeviceLeader.setText(deviceDetailDTO.getOwnerName());
        tvDevicePhone.setText(deviceDetailDTO.getOwnerPhone());
        tvDeviceImel.setText(deviceDetailDTO.getEquipmentId());
        tvDeviceTime.setText(DateUtils.formatDate(deviceDetailDTO.getLastOnlineTime(), "yyyy-MM-dd HH:mm:ss"));

        // The button is hidden at the start of every call and only the fire status turns it back
        // on, so it never carries over from an earlier status.
        btnReset.setVisibility(View.GONE);

        // Matching is case-insensitive and is called on the enum's message, so a null status
        // simply matches nothing here.
        if (EquipmentMonitorStatusEnum.FIRE.getMsg().equalsIgnoreCase(deviceDetailDTO.getEquipmentStatus())) {
            tvDeviceStatus.setTextColor(getResources().getColor(R.color.red5));
            btnReset.setVisibility(View.VISIBLE);
        }
        if (EquipmentMonitorStatusEnum.MALFUNCTION.getMsg().equalsIgnoreCase(deviceDetailDTO.getEquipmentStatus())) {
            tvDeviceStatus.setTextColor(getResources().getColor(R.color.orange9));
            btnReset.setVisibility(View.GONE);
        }

        // The three fault sub-statuses are shown as the general malfunction. For example, a status
        // equal to MALFUNCTION_2's message puts that text in the reason row, replaces the status
        // label with MALFUNCTION's message in orange and keeps reset hidden.
        if (EquipmentMonitorStatusEnum.MALFUNCTION_1.getMsg().equalsIgnoreCase(deviceDetailDTO.getEquipmentStatus())
                || EquipmentMonitorStatusEnum.MALFUNCTION_2.getMsg().equalsIgnoreCase(deviceDetailDTO.getEquipmentStatus())
                || EquipmentMonitorStatusEnum.MALFUNCTION_3.getMsg().equalsIgnoreCase(deviceDetailDTO.getEquipmentStatus())) {
            //故障
            btnReset.setVisibility(View.GONE);
            llReason.setVisibility(View.VISIBLE);
            tvBreakdownReason.setText(deviceDetailDTO.getEquipmentStatus());
            tvDeviceStatus.setText(EquipmentMonitorStatusEnum.MALFUNCTION.getMsg());
            tvDeviceStatus.setTextColor(getResources().getColor(R.color.orange9));
        } else {
            // Any other status, fire included, hides the reason row.
            llReason.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(int desResId) {
        // The loading indicator is a shared singleton shown over the host activity, and
        // hideLoading dismisses it through the same instance.
        LoadingManager.getInstance().showProgress(mActivity, desResId);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showToast(int resId) {
        // Toasts use the application context, so they do not need the fragment to still be
        // attached.
        ToastUtils.show(ZJApplication.getContext(), resId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void onResetSuccess() {

    }

    @Override
    public void onResetFailure() {

    }

    @Override
    public void onDestroy() {
        // Both the loading indicator and the reset dialog, which was built on the activity, are
        // closed before teardown so neither stays open past this screen.
        hideLoading();
        dismissResetDialog();
        super.onDestroy();
    }
}
