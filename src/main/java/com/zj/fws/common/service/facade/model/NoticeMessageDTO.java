/*
 * Holds one notification message: who receives it (appUserId, mobilePhone), which notice it
 * belongs to (noticeId), its title and content, two type strings, a send time, a read flag and
 * audit dates. The accessors store and return values exactly as given, with no trimming, defaults
 * or checks, so every field stays null until set. toString gives a JSON-style dump of all instance
 * fields for logging.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class NoticeMessageDTO implements Serializable {

    private static final long serialVersionUID = 5725871545967314075L;

    private Long id;

    private Long appUserId;

    private Long noticeId;

    /**
     * Kept apart from messageType; the two strings are set and read independently, and nothing
     * here ties one value to the other.
     */
    private String nmType;

    private String content;

    private Date sendTime;

    /**
     * The read state is a String rather than a boolean, so whatever value the caller writes is
     * kept, and null means it was never set.
     */
    private String hasRead;

    private String title;

    private String messageType;

    private String mobilePhone;

    private Date createDate;

    private Date updateDate;

    /**
     * The deletion flag is also a String; this class never acts on it, so a record marked deleted
     * still carries all its data.
     */
    private String isDeleted;

    public Long getAppUserId() {
        return appUserId;
    }

    public String getContent() {
        return content;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getHasRead() {
        return hasRead;
    }

    public Long getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getNmType() {
        return nmType;
    }

    public Long getNoticeId() {
        return noticeId;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAppUserId(Long appUserId) {
        this.appUserId = appUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNmType(String nmType) {
        this.nmType = nmType;
    }

    public void setNoticeId(Long noticeId) {
        this.noticeId = noticeId;
    }

    /**
     * The Date is stored by reference, not copied, so changing the caller's Date object later also
     * changes sendTime here; createDate and updateDate behave the same way.
     */
    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
