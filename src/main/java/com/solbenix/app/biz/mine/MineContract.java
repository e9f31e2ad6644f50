/*
 * Pairs the personal-center screen's view operations with the presenter's two requests, logout and
 * loadUserInfo. The presenter interface also extends Unsubscribable.
 */
package com.solbenix.app.biz.mine;

import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public class MineContract {
    public interface MineView extends BaseView<MinePresenter> {

        void hideLoading();

        void showLoading(int loadingMsgId);

        void showUserInfo(AppUserDTO userDTO);

        void showToast(String message);

        void navigateToLogin();

        void refreshUserInfo();
    }

    /**
     * Package-private, so only classes in this package can name the presenter type.
     */
    interface MinePresenter extends Unsubscribable {

        void logout(String mobile);

        void loadUserInfo();
    }
}
