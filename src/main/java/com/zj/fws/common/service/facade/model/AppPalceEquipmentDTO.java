/*
 * Per-place summary that pairs a place's id, name and address with four device tallies: normal,
 * fire, malfunction and offline. The tallies start at zero and change only through their setters;
 * nothing here sums or cross-checks them.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class AppPalceEquipmentDTO implements Serializable {
	private static final long serialVersionUID = 5212898265981633205L;

	private Long placeId;

	private String placeName;

	private String placeAddress;

	// 正常设备个数
	private Long normalCount = 0L;

	// 火警个数
	private Long fireCount = 0L;

	// 设备故障个数
	private Long malfunctionCount = 0L;

	// 离线个数
	private Long offLineCount = 0L;

	/**
	 * Reads 0 on a fresh instance, but after a setter call with null it returns null, and unboxing
	 * that into a long throws a NullPointerException.
	 */
	public Long getFireCount() {
		return fireCount;
	}

	public Long getMalfunctionCount() {
		return malfunctionCount;
	}

	public Long getNormalCount() {
		return normalCount;
	}

	public Long getOffLineCount() {
		return offLineCount;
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

	public void setFireCount(Long fireCount) {
		this.fireCount = fireCount;
	}

	public void setMalfunctionCount(Long malfunctionCount) {
		this.malfunctionCount = malfunctionCount;
	}

	public void setNormalCount(Long normalCount) {
		this.normalCount = normalCount;
	}

	public void setOffLineCount(Long offLineCount) {
		this.offLineCount = offLineCount;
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

	@Override
	public String toString() {
		// Prints every instance field, the four counts included, in JSON style.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}

}
