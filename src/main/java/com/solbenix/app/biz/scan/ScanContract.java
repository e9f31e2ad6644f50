/*
 * Pairs the scan presenter, which checks a scanned code, with the view callbacks it uses to report
 * the result, show dialogs or restart scanning.
 */
package com.solbenix.app.biz.scan;

import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface ScanContract {

    interface ScanPresenter extends Unsubscribable {
        void checkEquipment(String code);
    }

    interface ScanView extends BaseView<ScanPresenter> {
        void onDeviceConfirmed(String code);

        void showToast(String message);

        void restartScan();

        void showAddDeviceDialog(String code, String content);

        void showCallDialog(String content);
    }
}
