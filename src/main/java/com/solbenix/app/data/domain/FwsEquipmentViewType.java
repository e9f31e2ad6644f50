package com.solbenix.app.data.domain;

import com.zj.fws.common.service.facade.model.FwsEquipmentLogDTO;

/**
 * A placeholder row of a list of FwsEquipmentLogDTO: viewType 256 shows the network error instead of a row.
 */
public class FwsEquipmentViewType extends FwsEquipmentLogDTO {
    /**
     * HistoryAdapter returns this as the row's view type, so set 256 before the row is shown.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
