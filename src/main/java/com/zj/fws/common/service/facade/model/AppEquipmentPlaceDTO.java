/*
 * Serializable data object that links one piece of equipment, by string id, to a place, by numeric
 * id, along with where the equipment is installed.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

/**
 * 设备与场所的关联
 */
public class AppEquipmentPlaceDTO implements Serializable {
	private static final long serialVersionUID = -6413325170725946238L;

	private String equipmentId;

	/**
	 * A boxed Long, so an unset place id is null rather than 0.
	 */
	private Long placeId;

	// 安装位置
	private String installAddress;

	public String getEquipmentId() {
		return equipmentId;
	}

	public String getInstallAddress() {
		return installAddress;
	}

	public Long getPlaceId() {
		return placeId;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setInstallAddress(String installAddress) {
		this.installAddress = installAddress;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}
}
