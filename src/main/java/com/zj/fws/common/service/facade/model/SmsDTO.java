/*
 * Holds one outgoing text message: the target phone, the content, the send time, a send status and
 * result, and create and update dates. Fields start null, the accessors pass values through
 * without trimming or checks, and toString prints them as JSON-style text.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc:短信发送消息
 */
public class SmsDTO implements Serializable{

    private static final long serialVersionUID = 452661793206133139L;

    private Long id;
    /**
     * 手机号
     */
    private String mobilePhone;
    /**
     * 短信内容
     */
    private String smsContent;

    /**
     * 发送时间
     */
    private Date sendTime;
    /**
     * 发送状态
     */
    private String sendStatus;
    /**
     * 发送结果
     */
    private String result;
    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 更新时间
     */
    private Date updateDate;

    public Date getCreateDate() {
        return createDate;
    }

    public Long getId() {
        return id;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getResult() {
        return result;
    }

    /**
     * sendStatus and result are free Strings; the class defines no allowed values and does not
     * derive one from the other.
     */
    public String getSendStatus() {
        return sendStatus;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The phone number is stored as given, with no trimming or format check.
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSendStatus(String sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * The Date is stored by reference, so later changes to the caller's Date object show through
     * here; createDate and updateDate behave the same way.
     */
    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
