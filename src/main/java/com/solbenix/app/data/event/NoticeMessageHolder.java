/*
 * Serializable wrapper holding one NoticeMessageDTO, set at construction and returned as the same
 * reference.
 */
package com.solbenix.app.data.event;

import com.zj.fws.common.service.facade.model.NoticeMessageDTO;

import java.io.Serializable;

public class NoticeMessageHolder implements Serializable {
    private NoticeMessageDTO notice;

    public NoticeMessageHolder(NoticeMessageDTO notice) {
        this.notice = notice;
    }

    public NoticeMessageDTO getNotice() {
        return notice;
    }
}
