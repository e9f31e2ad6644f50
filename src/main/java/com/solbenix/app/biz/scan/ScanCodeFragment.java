/*
 * Runs the QR scan screen and acts on what the server says about a scanned code. The camera
 * preview follows the fragment lifecycle: opened in onStart, recognition started in onResume,
 * stopped in onPause and onStop. A successful scan stops the camera and passes the code to the
 * presenter, which answers through the ScanView methods. A confirmed code opens the add-device
 * screen, the two dialogs let the user add the device, call, or cancel and resume scanning, and
 * restartScan reopens the camera. The three dialogs are kept in fields so onDestroyView can
 * dismiss them.
 */
package com.solbenix.app.biz.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.device.add.AddDeviceActivity;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.LogUtils;
import com.solbenix.app.utils.PhoneUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.dialog.MyAlertDialog;

public class ScanCodeFragment extends BaseFragment<ScanContract.ScanPresenter>
        implements QRCodeView.Delegate, ScanContract.ScanView {

    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.tv_switch_state)
    TextView tvSwitchState;
    @BindView(R.id.zbarview)
    ZBarView zbarview;

    /**
     * Created on first need and reused; it is only shown when not already showing.
     */
    private MyAlertDialog permissionDialog;
    private MyAlertDialog callDialog;
    private MyAlertDialog addDeviceDialog;

    public static ScanCodeFragment newInstance() {
        return new ScanCodeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_scan_code;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Routes scan results and camera open errors to the Delegate callbacks below.
        zbarview.setDelegate(this);
    }

    @Override
    public void onDestroyView() {
        // Releases the scanner and closes any open dialog before the base onDestroyView runs.
        zbarview.onDestroy();
        if (permissionDialog != null) permissionDialog.dismiss();
        if (callDialog != null) callDialog.dismiss();
        if (addDeviceDialog != null) addDeviceDialog.dismiss();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        zbarview.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recognition resumes on each return to the foreground; the preview itself was opened in
        // onStart.
        zbarview.startSpot();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtils.logDebug("打开相机出错");
        // Without the permission, a camera open failure asks for it; when granted, the full start
        // sequence is rerun here because onStart/onResume have already passed. With it, the
        // camera itself failed, which the user is told.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
            ToastUtils.show(mActivity, "打开相机出错");
        else requestCameraPermission();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Recognition is stopped first so the same code is not reported again while this one is
        // handled.
        vibrate();
        zbarview.stopSpot();// 停止识别
        if (!StringUtils.isBlank(result)) {
            // The camera stays off until restartScan or a dialog's cancel button reopens it; a
            // blank result instead resumes recognition at once.
            zbarview.stopCamera();
            LogUtils.logObject("扫描结果:" + result);
            // Without a presenter the scan is dropped and the camera stays stopped.
            if (mPresenter != null)
                mPresenter.checkEquipment(result);
        } else {
            ToastUtils.show(mActivity, "二维码异常");
            zbarview.startSpot();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        zbarview.startCamera();// 打开后置摄像头预览,但是并未开始识别
        zbarview.showScanRect();
    }

    @Override
    public void onStop() {
        super.onStop();
        zbarview.stopCamera();
    }

    @OnClick(R.id.iv_switch)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_switch) {
            toggleFlashlight();
        }
    }

    private void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        rxPermissions.request(Manifest.permission.CAMERA)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(granted -> {
                    // A denied request leads to the permission dialog, whose only button closes
                    // the activity.
                    if (granted) {
                        zbarview.startCamera();
                        zbarview.showScanRect();
                        zbarview.startSpot();
                    } else showPermissionDialog();
                });
    }

    private void showPermissionDialog() {
        if (permissionDialog == null) {
            permissionDialog = new MyAlertDialog(mActivity, "获取权限失败",
                    "请检查并开启应用所需权限",
                    () -> {
                        dismissDialog(permissionDialog);
                        ActivityUtils.finishActivity(mActivity);
                    }, Gravity.CENTER_HORIZONTAL);
        }
        if (!permissionDialog.isShowing())
            permissionDialog.show();
    }

    private void dismissDialog(MyAlertDialog dialog) {
        if (dialog != null) dialog.dismiss();
    }

    private void callPhone() {
        // Dials the number from the call_phone string and then closes the scan screen.
        PhoneUtils.call(mActivity, getResString(R.string.call_phone));
        ActivityUtils.finishActivity(mActivity);
    }

    private void goToAddDevice(String code) {
        Bundle bundle = new Bundle();
        // The scanned code goes to the add-device screen under the "device_imei" key, and the scan
        // screen is closed afterwards.
        bundle.putString("device_imei", code);
        ActivityUtils.startActivity(mActivity, AddDeviceActivity.createIntent(mActivity, bundle));
        ActivityUtils.finishActivity(mActivity);
    }

    /**
     * 震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) mActivity.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200);
    }

    /**
     * 闪光灯开关
     */
    private boolean flashlightOn = false;//默认关闭

    /**
     * Each tap flips the torch, the flag, the icon and the label together; the flag alone decides
     * which way the next tap goes, starting from off.
     */
    private void toggleFlashlight() {
        if (flashlightOn) {
            zbarview.closeFlashlight();
            flashlightOn = false;
            ivSwitch.setBackgroundResource(R.drawable.icon_dk);
            tvSwitchState.setText("打开");
        } else {
            zbarview.openFlashlight();
            flashlightOn = true;
            ivSwitch.setBackgroundResource(R.drawable.icon_gb);
            tvSwitchState.setText("关闭");
        }
    }

    @Override
    public void restartScan() {
        // Called by the presenter after a failed check or a false answer; reopens the preview that
        // onScanQRCodeSuccess stopped.
        zbarview.startCamera();// 打开后置摄像头预览,但是并未开始识别
        zbarview.showScanRect();
        zbarview.startSpot();// 显示扫描框，并开始识别
    }

    @Override
    public void showToast(String message) {
        // The application context is used, so the toast does not depend on mActivity.
        ToastUtils.show(ZJApplication.getContext(), message);
    }

    @Override
    public void showAddDeviceDialog(String code, String content) {
        // built anew each time so the dialog uses the current code and message
        dismissDialog(addDeviceDialog);
        // Confirm opens add-device with the scanned code; cancel closes the dialog and restarts
        // preview, scan box and recognition, since the camera was stopped on the scan.
        addDeviceDialog = new MyAlertDialog(mActivity, content, null,
                "确定",
                "取消", () -> {
            goToAddDevice(code);
        }, () -> {
            LoadingManager.dismissDialog(addDeviceDialog);
            zbarview.startCamera();// 打开后置摄像头预览,但是并未开始识别
            zbarview.showScanRect();
            zbarview.startSpot();// 显示扫描框，并开始识别
        }, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, true);
        addDeviceDialog.show();
    }

    @Override
    public void showCallDialog(String content) {
        // built anew each time so the dialog shows the current message
        dismissDialog(callDialog);
        // Confirm calls the service number and leaves; cancel resumes scanning the same way as the
        // add-device dialog.
        callDialog = new MyAlertDialog(mActivity, content, null,
                "呼叫",
                "取消", () -> {
            callPhone();
        }, () -> {
            LoadingManager.dismissDialog(callDialog);
            zbarview.startCamera();// 打开后置摄像头预览,但是并未开始识别
            zbarview.showScanRect();
            zbarview.startSpot();// 显示扫描框，并开始识别
        }, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        callDialog.show();
    }

    @Override
    public void onDeviceConfirmed(String code) {
        // A confirmed code skips any dialog and opens the add-device screen directly.
        goToAddDevice(code);
    }
}
