package com.solbenix.app.data.domain;

import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;

/**
 * A placeholder row of a list of AppPlaceVO: viewType 256 shows the network error instead of a row.
 */
public class AppPlaceVoViewType extends AppPlaceVO {
    /**
     * Defaults to 0 until set. Only 256 marks the placeholder.
     */
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
