/*
 * Version record for an app release: version string, app type, internal number, package path,
 * update level, change log, delete flag, audit fields and remarks. Unlike the other DTOs here, it
 * is not Serializable and has no toString. Most String setters trim their input and keep null as
 * null; appType and the Date setters store exactly what they get.
 */
package com.zj.fws.common.service.facade.model;

import java.util.Date;

public class AppVersionDTO {
    /**
     * Boxed Long id, null until setId is called; its setter applies no check.
     */
    private Long id;

	 /**
	    * APP版本号
	    */
	 private String version;
    
	 /**
	   * APP类型
	   */
	 private String appType;
    
	 /**
	   * APP内部号
	   */
	 private String versionNumber;
    
	 /**
	   * 安装包地址
	   */
	 private String installPackagePath;
    
	 /**
	   * 更新程度
	   */
	 private String updateLevel;
    
	 /**
	   * 更新日志
	   */
	 private String versionDesc;
    
	 /**
	   * 是否删除
	   */
	 private String isDeleted;
    
	 /**
	   * 创建者
	   */
	 private String creator;
    
	 /**
	   * 创建日期
	   */
	 private Date createDate;
    
	 /**
	   * 修改者
	   */
	 private String updator;
    
	 /**
	   * 修改日期
	   */
	 private Date updateDate;
    
	 /**
	   * 备注
	   */
	 private String commons;
    
    /**
	 *  获取 id
     */
    
    public Long getId() {
        return id;
    }

    /**
	 *  设置 id
     */
    
    public void setId(Long id) {
        this.id = id;
    }

    /**
	 *  获取 APP版本号
     */
    
    public String getVersion() {
        return version;
    }

    /**
	 *  设置 APP版本号
     */
    
    public void setVersion(String version) {
        // Trims surrounding whitespace, so "  2.1.0 " is stored as "2.1.0", and null stays null
        // instead of throwing.
        this.version = version == null ? null : version.trim();
    }

    /**
	 *  获取 APP类型
     */
    
    public String getAppType() {
        return appType;
    }

    /**
	 *  设置 APP类型
     */
    
    public void setAppType(String appType) {
        // Stored as given, without trimming: " android" keeps its leading space, unlike the other
        // String fields.
        this.appType = appType ;
    }

    /**
	 *  获取 APP内部号
     */
    
    public String getVersionNumber() {
        return versionNumber;
    }

    /**
	 *  设置 APP内部号
     */
    
    public void setVersionNumber(String versionNumber) {
        // versionNumber is a String, so comparing two values orders them by characters, not
        // numbers: "10" sorts before "9".
        this.versionNumber = versionNumber == null ? null : versionNumber.trim();
    }

    /**
	 *  获取 安装包地址
     */
    
    public String getInstallPackagePath() {
        return installPackagePath;
    }

    /**
	 *  设置 安装包地址
     */
    
    public void setInstallPackagePath(String installPackagePath) {
        this.installPackagePath = installPackagePath == null ? null : installPackagePath.trim();
    }

    /**
	 *  获取 更新程度
     */
    
    public String getUpdateLevel() {
        // updateLevel is free text after trimming; no set of allowed levels is enforced here.
        return updateLevel;
    }

    /**
	 *  设置 更新程度
     */
    
    public void setUpdateLevel(String updateLevel) {
        this.updateLevel = updateLevel == null ? null : updateLevel.trim();
    }

    /**
	 *  获取 更新日志
     */
    
    public String getVersionDesc() {
        return versionDesc;
    }

    /**
	 *  设置 更新日志
     */
    
    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc == null ? null : versionDesc.trim();
    }

    /**
	 *  获取 是否删除
     */
    
    public String getIsDeleted() {
        return isDeleted;
    }

    /**
	 *  设置 是否删除
     */
    
    public void setIsDeleted(String isDeleted) {
        // A blank value such as "   " trims to the empty string, not null, so callers testing for
        // absence must check both.
        this.isDeleted = isDeleted == null ? null : isDeleted.trim();
    }

    /**
	 *  获取 创建者
     */
    
    public String getCreator() {
        return creator;
    }

    /**
	 *  设置 创建者
     */
    
    public void setCreator(String creator) {
        this.creator = creator == null ? null : creator.trim();
    }

    /**
	 *  获取 创建日期
     */
    
    public Date getCreateDate() {
        return createDate;
    }

    /**
	 *  设置 创建日期
     */
    
    public void setCreateDate(Date createDate) {
        // The Date is stored by reference with no copy, so later changes to the caller's object
        // alter this record.
        this.createDate = createDate;
    }

    /**
	 *  获取 修改者
     */
    
    public String getUpdator() {
        return updator;
    }

    /**
	 *  设置 修改者
     */
    
    public void setUpdator(String updator) {
        this.updator = updator == null ? null : updator.trim();
    }

    /**
	 *  获取 修改日期
     */
    
    public Date getUpdateDate() {
        return updateDate;
    }

    /**
	 *  设置 修改日期
     */
    
    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    /**
	 *  获取 备注
     */
    
    public String getCommons() {
        return commons;
    }

    /**
	 *  设置 备注
     */
    
    public void setCommons(String commons) {
        this.commons = commons == null ? null : commons.trim();
    }
    
}
