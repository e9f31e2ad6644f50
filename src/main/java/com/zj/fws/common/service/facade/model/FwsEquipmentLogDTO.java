/*
 * Serializable log entry for a device event: place and equipment ids, log type, equipment type,
 * install address, contact phone, a numeric time and a receive date. Accessors pass values through
 * unchanged.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class FwsEquipmentLogDTO implements Serializable {

	private static final long serialVersionUID = -4771460102756422957L;

	// 单位id
	private Long placeId;

	// 设备id
	private String equipmentId;

	// 日志类型
	private String logType;

	// 设备类型
	private String equipmentType;

	// 设备的安装地址
	private String installAddress;

	// 联系方式
	private String mobilePhone;

	// 时间
	private Long time;

	/**
	 * receiveTime is a Date, while time is a Long with no unit fixed here. Nothing keeps the two
	 * in step, so callers must not assume they hold the same instant.
	 */
	private Date receiveTime;

	public String getEquipmentId() {
		return equipmentId;
	}

	public String getEquipmentType() {
		return equipmentType;
	}

	public String getInstallAddress() {
		return installAddress;
	}

	public String getLogType() {
		return logType;
	}

	public String getMobilePhone() {
		return mobilePhone;
	}

	public Long getPlaceId() {
		return placeId;
	}

	public Date getReceiveTime() {
		return receiveTime;
	}

	public Long getTime() {
		return time;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setEquipmentType(String equipmentType) {
		this.equipmentType = equipmentType;
	}

	public void setInstallAddress(String installAddress) {
		this.installAddress = installAddress;
	}

	/**
	 * logType is free text; no set of allowed types is checked here.
	 */
	public void setLogType(String logType) {
		this.logType = logType;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}

	public void setReceiveTime(Date receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		// Reflection prints all instance fields in JSON style, nulls included.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}

}
