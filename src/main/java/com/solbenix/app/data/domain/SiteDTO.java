/*
 * Serializable site record holding the device count, id, address, name and status. Its plain
 * accessors store values unchanged.
 */
package com.solbenix.app.data.domain;

import java.io.Serializable;

public class SiteDTO implements Serializable {

    /**
     * 设备数量
     */
    private int deviceCount;

    /**
     * 站点id
     */
    private int id;

    /**
     * 站点地址
     */
    private String siteAddress;

    /**
     * 站点名称
     */
    private String siteName;

    /**
     * 站点状态
     */
    private String siteStatus;

    /**
     * Unset int fields read as 0, so a site that was never filled in reports id 0 and a device
     * count of 0.
     */
    public int getDeviceCount() {
        return deviceCount;
    }

    public int getId() {
        return id;
    }

    public String getSiteAddress() {
        return siteAddress;
    }

    public String getSiteName() {
        return siteName;
    }

    /**
     * The status is kept as free text, and nothing here limits it to a set of values.
     */
    public String getSiteStatus() {
        return siteStatus;
    }

    public void setDeviceCount(int deviceCount) {
        this.deviceCount = deviceCount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setSiteStatus(String siteStatus) {
        this.siteStatus = siteStatus;
    }
}
