/*
 * Serializable bean for one place on the home screen: its id, name, address, coordinates,
 * equipment count and summary status, read and written through the accessors.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

/**
 * 首页场所：场所及其设备数量和汇总状态
 */
public class HomePlaceDTO implements Serializable {
	private static final long serialVersionUID = -2795203541651186617L;

	/**
	 * A boxed id, null until it is set.
	 */
	private Long placeId;

	private String placeName;

	private String placeAddress;

	/**
	 * The coordinates are strings, so a reader must parse them before using them as numbers.
	 */
	private String gpsLat;

	private String gpsLong;

	// 设备个数
	private int equipmentCount;

	// 设备汇总状态
	private String equipmentStatus;

	/**
	 * A primitive int, so an absent count reads as 0, unlike the nullable place id.
	 */
	public int getEquipmentCount() {
		return equipmentCount;
	}

	public String getEquipmentStatus() {
		return equipmentStatus;
	}

	public String getGpsLat() {
		return gpsLat;
	}

	public String getGpsLong() {
		return gpsLong;
	}

	public String getPlaceAddress() {
		return placeAddress;
	}

	public Long getPlaceId() {
		return placeId;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setEquipmentCount(int equipmentCount) {
		this.equipmentCount = equipmentCount;
	}

	public void setEquipmentStatus(String equipmentStatus) {
		this.equipmentStatus = equipmentStatus;
	}

	public void setGpsLat(String gpsLat) {
		this.gpsLat = gpsLat;
	}

	public void setGpsLong(String gpsLong) {
		this.gpsLong = gpsLong;
	}

	public void setPlaceAddress(String placeAddress) {
		this.placeAddress = placeAddress;
	}

	public void setPlaceId(Long placeId) {
		this.placeId = placeId;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}
}
