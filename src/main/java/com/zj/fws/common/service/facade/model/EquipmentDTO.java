/*
 * Serializable full device record: identity, name and type, owning place and user by both id and
 * name, install address, box number, two status fields with a description, three event times,
 * association and import dates, a delete flag, audit fields and remarks. Every accessor stores or
 * returns its value unchanged. Any consistency between an id and its matching name, or between the
 * status fields, is left to whoever fills the object.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class EquipmentDTO implements Serializable {
	private static final long serialVersionUID = 8813375659312281667L;

	/**
	 * Boxed Long row id, distinct from the String equipmentId.
	 */
	private Long id;

	/**
	 * 设备ID
	 */
	private String equipmentId;

	/**
	 * 设备名称
	 */
	private String equipmentName;

	/**
	 * 设备类型
	 */
	private String equipmentType;

	/**
	 * 所属场所id
	 */
	private Long placeId;
	/**
	 * 所属场所
	 */
	private String placeName;

	/**
	 * 所属用户电话号码
	 */
	private String placePhoneNumber;

	/**
	 * 所属用户id
	 */
	private Long attribution;
	
	/**
	 * 所属用户
	 */
	private String attributionName;

	/**
	 * 安装地址
	 */
	private String installAddress;

	/**
	 * 所属设备编号
	 */
	private String driveId;

	/**
	 * Kept separate from equipmentMonitorStatus and statusDesc; no method updates one when another
	 * changes.
	 */
	private String equipmentStatus;

	/**
	 * 发送时间
	 */
	private String sendTime;

	/**
	 * 接收时间
	 */
	private String receiveTime;

	/**
	 * 故障时间
	 */
	private String faultTime;

	/**
	 * 设备监测状态
	 */
	private String equipmentMonitorStatus;

	/**
	 * 状态描述
	 */
	private String statusDesc;

	/**
	 * 设备关联时间
	 */
	private Date associatedTime;

	/**
	 * 导入表的日期
	 */
	private Date importDate;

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

	public Date getAssociatedTime() {
		return associatedTime;
	}

	/**
	 * attribution holds the owning user's numeric id while attributionName holds the name, and
	 * setting one does not change the other.
	 */
	public Long getAttribution() {
		return attribution;
	}

	public String getAttributionName() {
		return attributionName;
	}

	public String getCommons() {
		return commons;
	}

	public Date getCreateDate() {
		return createDate;
	}

	public String getCreator() {
		return creator;
	}

	/**
	 * driveId holds the box number that AppEquipmentMotinorDTO calls deviceId; this class has no
	 * mapping between them.
	 */
	public String getDriveId() {
		return driveId;
	}

	public String getEquipmentId() {
		return equipmentId;
	}

	public String getEquipmentMonitorStatus() {
		return equipmentMonitorStatus;
	}

	public String getEquipmentName() {
		return equipmentName;
	}

	public String getEquipmentStatus() {
		return equipmentStatus;
	}

	public String getEquipmentType() {
		return equipmentType;
	}

	/**
	 * faultTime, sendTime and receiveTime are Strings, while associatedTime, importDate,
	 * createDate and updateDate are Dates. Any parsing or formatting between the two kinds happens
	 * outside this class.
	 */
	public String getFaultTime() {
		return faultTime;
	}

	public Long getId() {
		return id;
	}

	public Date getImportDate() {
		return importDate;
	}

	public String getInstallAddress() {
		return installAddress;
	}

	public String getIsDeleted() {
		return isDeleted;
	}

	/**
	 * placeId is a boxed Long and can be null even when placeName is set.
	 */
	public Long getPlaceId() {
		return placeId;
	}

	public String getPlaceName() {
		return placeName;
	}

	/**
	 * placePhoneNumber is free text; no format check is applied.
	 */
	public String getPlacePhoneNumber() {
		return placePhoneNumber;
	}

	public String getReceiveTime() {
		return receiveTime;
	}

	public String getSendTime() {
		return sendTime;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	/**
	 * Returns the stored Date object itself, not a copy.
	 */
	public Date getUpdateDate() {
		return updateDate;
	}

	public String getUpdator() {
		return updator;
	}

	public void setAssociatedTime(Date associatedTime) {
		this.associatedTime = associatedTime;
	}

	public void setAttribution(Long attribution) {
		this.attribution = attribution;
	}

	public void setAttributionName(String attributionName) {
		this.attributionName = attributionName;
	}

	public void setCommons(String commons) {
		this.commons = commons;
	}

	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setDriveId(String driveId) {
		this.driveId = driveId;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setEquipmentMonitorStatus(String equipmentMonitorStatus) {
		this.equipmentMonitorStatus = equipmentMonitorStatus;
	}

	public void setEquipmentName(String equipmentName) {
		this.equipmentName = equipmentName;
	}

	public void setEquipmentStatus(String equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	public void setEquipmentType(String equipmentType) {
		this.equipmentType = equipmentType;
	}

	public void setFaultTime(String faultTime) {
		this.faultTime = faultTime;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setImportDate(Date importDate) {
		this.importDate = importDate;
	}

	public void setInstallAddress(String installAddress) {
		this.installAddress = installAddress;
	}

	/**
	 * isDeleted is a String flag taken as given, with no trimming.
	 */
	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public void setPlacePhoneNumber(String placePhoneNumber) {
		this.placePhoneNumber = placePhoneNumber;
	}

	public void setReceiveTime(String receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
	}

	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

	public void setUpdator(String updator) {
		this.updator = updator;
	}

	@Override
	public String toString() {
		// Reflection prints all instance fields in JSON style, so a new field appears in the
		// output with no change here.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}

	

}
