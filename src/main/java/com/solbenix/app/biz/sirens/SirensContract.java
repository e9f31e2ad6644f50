/*
 * Defines the two sides of the alarm screen: the view renders a fetched FireDetailDTO or an error
 * text, and the presenter fetches details for a given DTO.
 */
package com.solbenix.app.biz.sirens;

import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface SirensContract {

    interface View extends BaseView<Presenter> {

        /**
         * 显示
         * @param fire
         */
        void showFireDetail(FireDetailDTO fire);

        /**
         * 显示错误消息
         * @param error
         */
        void showError(String error);
    }
    interface Presenter extends Unsubscribable {

        void loadFireDetail(FireDetailDTO fireDetailDTO);
    }
}
