/*
 * Serializable row for a device monitoring list: place id, device and box identifiers, type,
 * install address and monitor status, with plain accessors and no validation.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class AppEquipmentMotinorDTO implements Serializable {

	private static final long serialVersionUID = -6109642618009092076L;

	// 场所id
	private Long placeId;

	// 设备id
	private String equipmentId;

	// 设备类型
	private String equipmentType;

	// 安装地址
	private String installAddress;

	// 设备状态
	private String equipmentMonitorStatus;

	// 盒子号
	private String deviceId;

	/**
	 * Returns the box number, which is kept apart from equipmentId; no method here relates the
	 * two.
	 */
	public String getDeviceId() {
		return deviceId;
	}

	public String getEquipmentId() {
		return equipmentId;
	}

	public String getEquipmentMonitorStatus() {
		return equipmentMonitorStatus;
	}

	public String getEquipmentType() {
		return equipmentType;
	}

	public String getInstallAddress() {
		return installAddress;
	}

	/**
	 * placeId is a boxed Long, so it reads null until set rather than a primitive default of zero.
	 */
	public Long getPlaceId() {
		return placeId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setEquipmentMonitorStatus(String equipmentMonitorStatus) {
		this.equipmentMonitorStatus = equipmentMonitorStatus;
	}

	public void setEquipmentType(String equipmentType) {
		this.equipmentType = equipmentType;
	}

	public void setInstallAddress(String installAddress) {
		this.installAddress = installAddress;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}

	@Override
	public String toString() {
		// Reflection prints all instance fields in JSON style, null ones included.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}

}
