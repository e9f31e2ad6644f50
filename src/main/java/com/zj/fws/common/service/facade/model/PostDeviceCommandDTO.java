/*
 * Carries one device command record: the command, app and device identifiers, two parallel groups
 * of method, parameters, service id and callback URL (the In and Out sets), a status and result,
 * several timestamps, issue and expiry numbers, and audit fields. Every accessor stores or returns
 * its value unchanged, with no trimming, parsing or checks, and all fields start null. toString
 * dumps every instance field as JSON-style text.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class PostDeviceCommandDTO implements Serializable {
    private static final long serialVersionUID = 1298773815827799630L;

    /**
     * commandId, appId and deviceId are Strings, not numeric ids, so any text, including an empty
     * string, is accepted.
     */
    private String commandId;

    private String appId;

    private String deviceId;

    /**
     * The In and Out groups use the same four kinds of field but are set independently; writing
     * methodIn leaves methodOut as it was.
     */
    private String methodIn;

    /**
     * Parameters are held as one String; any structure inside it is left to the code that builds
     * and reads it.
     */
    private String parasIn;

    private String serviceIdIn;

    private String callbackUrlIn;

    private String methodOut;

    private String parasOut;

    private String serviceIdOut;

    private String callbackUrlOut;

    private String status;

    private String result;

    /**
     * These four time fields are Strings, so no parsing or time-zone handling happens here, and
     * their format is whatever the producer wrote.
     */
    private String platformIssuedTime;

    private String deliveredTime;

    private String executeTime;

    private String creationTime;

    /**
     * issuedTimes and expireTime are Long wrappers: they stay null until set, and unboxing a null
     * one into a long throws a NullPointerException.
     */
    private Long issuedTimes;

    private Long expireTime;

    /**
     * updateDate and createDate are Date objects kept by reference, separate from the String
     * creationTime above; setting one never updates the other.
     */
    private Date updateDate;

    private String updater;

    private Date createDate;

    private String creator;

    /**
     * The flag is named isDelete here, not isDeleted as in the other records of this package, so
     * its accessors are getIsDelete and setIsDelete.
     */
    private String isDelete;

    public String getAppId() {
        return appId;
    }

    public String getCallbackUrlIn() {
        return callbackUrlIn;
    }

    public String getCallbackUrlOut() {
        return callbackUrlOut;
    }

    public String getCommandId() {
        return commandId;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getExecuteTime() {
        return executeTime;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public Long getIssuedTimes() {
        return issuedTimes;
    }

    public String getMethodIn() {
        return methodIn;
    }

    public String getMethodOut() {
        return methodOut;
    }

    public String getParasIn() {
        return parasIn;
    }

    public String getParasOut() {
        return parasOut;
    }

    public String getPlatformIssuedTime() {
        return platformIssuedTime;
    }

    public String getResult() {
        return result;
    }

    public String getServiceIdIn() {
        return serviceIdIn;
    }

    public String getServiceIdOut() {
        return serviceIdOut;
    }

    public String getStatus() {
        return status;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getUpdater() {
        return updater;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCallbackUrlIn(String callbackUrlIn) {
        this.callbackUrlIn = callbackUrlIn;
    }

    public void setCallbackUrlOut(String callbackUrlOut) {
        this.callbackUrlOut = callbackUrlOut;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDeliveredTime(String deliveredTime) {
        this.deliveredTime = deliveredTime;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setExecuteTime(String executeTime) {
        this.executeTime = executeTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public void setIssuedTimes(Long issuedTimes) {
        this.issuedTimes = issuedTimes;
    }

    public void setMethodIn(String methodIn) {
        this.methodIn = methodIn;
    }

    public void setMethodOut(String methodOut) {
        this.methodOut = methodOut;
    }

    public void setParasIn(String parasIn) {
        this.parasIn = parasIn;
    }

    public void setParasOut(String parasOut) {
        this.parasOut = parasOut;
    }

    public void setPlatformIssuedTime(String platformIssuedTime) {
        this.platformIssuedTime = platformIssuedTime;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setServiceIdIn(String serviceIdIn) {
        this.serviceIdIn = serviceIdIn;
    }

    public void setServiceIdOut(String serviceIdOut) {
        this.serviceIdOut = serviceIdOut;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
