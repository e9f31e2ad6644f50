/*
 * Serializable holder for version information, with plain getters and setters and no checks.
 */
package com.solbenix.app.data.domain;

import java.io.Serializable;

/**
 * 版本信息
 */
public class AppVersionVo implements Serializable{

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible changes to the
     * class, such as adding a field.
     */
    private static final long serialVersionUID = -328710710896553561L;
    /** 版本描述 */
    private String desc;
    /** 下载地址 */
    private String downloadURL;
    /** 版本级别 */
    private String updateLevel;
    /** 版本号 */
    private String version;
    /** 版本编码 */
    private Integer versionCode;

    public String getDesc() {
        return desc;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getUpdateLevel() {
        return updateLevel;
    }

    public String getVersion() {
        return version;
    }

    /**
     * This is a boxed type, so it returns null when no version code was set, and unboxing that
     * into an int would throw.
     */
    public Integer getVersionCode() {
        return versionCode;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public void setUpdateLevel(String updateLevel) {
        this.updateLevel = updateLevel;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }
}
