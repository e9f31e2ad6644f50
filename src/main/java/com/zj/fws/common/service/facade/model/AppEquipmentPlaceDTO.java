package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

/**
 * 设备与场所的关联
 */
public class AppEquipmentPlaceDTO implements Serializable {
	private static final long serialVersionUID = -6413325170725946238L;

	private String equipmentId;

	public String getEquipmentId() {
		return equipmentId;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}
}
