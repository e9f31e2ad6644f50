/*
 * Serializable record of one fire event for a user: equipment id, fault and fire times, device and
 * place coordinates, a distance value, place name and addresses. Every value except ownerId is a
 * String that is set and read unchanged. Any numeric use of the coordinates or the distance
 * therefore needs parsing by the caller.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class FireDetailDTO implements Serializable{
	private static final long serialVersionUID = -2767911408502581754L;

	// 用户id
	private Long ownerId;
	
    private String equipmentId;

    /**
     * faultTime and fireTime are two independent Strings; nothing here requires both or orders
     * them.
     */
    private String faultTime;

    /**
     * Device longitude and latitude are held as Strings, apart from placeGpsLong and placeGpsLat.
     * No method computes one pair from the other or fills dist from them.
     */
    private String gpsLong;

    private String gpsLat;

    /**
     * dist is stored as given; this class does not calculate it.
     */
    private String dist;

    private String placeName;

    private String installAddress;

    private String placeAddress;

    private String placeGpsLong;

    private String placeGpsLat;

    private String fireTime;
    
	public String getDist() {
		return dist;
	}

	public String getEquipmentId() {
		return equipmentId;
	}

	public String getFaultTime() {
		return faultTime;
	}

	public String getFireTime() {
		return fireTime;
	}

	public String getGpsLat() {
		return gpsLat;
	}

	public String getGpsLong() {
		return gpsLong;
	}

	public String getInstallAddress() {
		return installAddress;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getPlaceAddress() {
		return placeAddress;
	}

	public String getPlaceGpsLat() {
		return placeGpsLat;
	}

	public String getPlaceGpsLong() {
		return placeGpsLong;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setDist(String dist) {
		this.dist = dist;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
	}

	public void setFaultTime(String faultTime) {
		this.faultTime = faultTime;
	}

	public void setFireTime(String fireTime) {
		this.fireTime = fireTime;
	}

	public void setGpsLat(String gpsLat) {
		this.gpsLat = gpsLat;
	}

	public void setGpsLong(String gpsLong) {
		this.gpsLong = gpsLong;
	}

	public void setInstallAddress(String installAddress) {
		this.installAddress = installAddress;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setPlaceAddress(String placeAddress) {
		this.placeAddress = placeAddress;
	}

	public void setPlaceGpsLat(String placeGpsLat) {
		this.placeGpsLat = placeGpsLat;
	}

	public void setPlaceGpsLong(String placeGpsLong) {
		this.placeGpsLong = placeGpsLong;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	@Override
	public String toString() {
		// Prints every instance field in JSON style by reflection.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}
    
    
}
