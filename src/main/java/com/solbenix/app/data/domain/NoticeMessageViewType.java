package com.solbenix.app.data.domain;

import com.zj.fws.common.service.facade.model.NoticeMessageDTO;

/**
 * A placeholder row of a list of NoticeMessageDTO: viewType 256 shows the network error instead of a row.
 */
public class NoticeMessageViewType extends NoticeMessageDTO {
    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
