/*
 * Defines the two sides of the history list: the presenter loads a page of equipment logs for a
 * log type, and the view receives rows, refresh-spinner state and the load-more outcome, which is
 * complete, ended or failed.
 */
package com.solbenix.app.biz.history;

import com.zj.fws.common.service.facade.model.FwsEquipmentLogDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

import java.util.List;

public interface HistoryContract {

    interface View extends BaseView<Presenter> {
        void showData(List<FwsEquipmentLogDTO> items);
        void showToast(String msg);
        void setRefreshing(boolean refresh);
        void showLoadMoreComplete();
        void showLoadMoreEnd();
        void showLoadMoreFail();
        List<FwsEquipmentLogDTO> getPlaceholderData();
    }

    interface Presenter extends Unsubscribable {
        void loadData(String type, boolean pulldown);
    }

}
