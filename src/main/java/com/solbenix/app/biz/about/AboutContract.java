/*
 * Pairs the about screen's presenter and view: the presenter checks for app updates, and the view
 * shows toasts, an update dialog or an update badge.
 */
package com.solbenix.app.biz.about;

import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface AboutContract {

    interface AboutPresenterContract extends Unsubscribable {

        void checkUpdate();

        void checkUpdatePoint();
    }

    interface AboutViewContract extends BaseView<AboutPresenterContract> {

        void showToast(int resId);

        void showUpdateDialog(AppVersionDTO data);

        void showToast(String msg);

        void showUpdatePoint(boolean visible);
    }
}
