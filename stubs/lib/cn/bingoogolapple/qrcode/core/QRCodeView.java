/*
 * Stand-in for bga-qrcode's QRCodeView (the camera and its decoder are a device this build
 * doesn't have). A plain View: startCamera without the camera permission reports the camera error
 * to the delegate, as the library does when the camera can't open; a decoded code reaches the
 * delegate the same way the camera library would deliver it.
 */
package cn.bingoogolapple.qrcode.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.view.View;

public class QRCodeView extends View {

    private Delegate delegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * In this stub, granted camera permission starts nothing; the library opens the camera
     * preview.
     */
    public void startCamera() {
        if (getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && delegate != null) {
            delegate.onScanQRCodeOpenCameraError();
        }
    }

    public void showScanRect() {
        setVisibility(VISIBLE);
    }

    /*
     * The preview, the recognition and the flashlight belong to the camera, which this build
     * doesn't have.
     */
    public void stopCamera() {
    }

    public void startSpot() {
    }

    public void stopSpot() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    public void onDestroy() {
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
