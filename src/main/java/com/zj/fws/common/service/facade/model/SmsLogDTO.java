/*
 * Records one text-message send attempt: the phone number, when it was sent, a numeric result
 * code, a numeric message type and a deletion flag. All values pass through the accessors
 * unchanged, and toString prints them as JSON-style text.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc:短信发送记录
 */
public class SmsLogDTO implements Serializable {

    private static final long serialVersionUID = 7976911741125295172L;

    private Long id;
    //手机号
    private String mobilePhone;
    //发送时间
    private Date sendTime;
    //记录此次发送的结果
    private Integer code;
    //短信所属类型
    private Integer smsType;
    //删除标识位
    private String isDeleted;

    /**
     * code and smsType are Integer wrappers, so they may be null; unboxing a null one into an int
     * throws a NullPointerException.
     */
    public Integer getCode() {
        return code;
    }

    public Long getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public Date getSendTime() {
        return sendTime;
    }

    public Integer getSmsType() {
        return smsType;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The deletion flag is a String, not a boolean, and it is stored without trimming.
     */
    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setSendTime(Date sendTime) {
        this.sendTime = sendTime;
    }

    public void setSmsType(Integer smsType) {
        this.smsType = smsType;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
