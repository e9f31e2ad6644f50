/*
 * Serializable carrier for one device's detail view: area, identity, type, owning place and user,
 * addresses, status text and two timestamps. Fields are filled through plain setters and read
 * through getters, with no checks or conversion, and any of them may be null.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class AppEquipmentDetailDTO implements Serializable {
	/**
	 * Fixed version id; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -7422913456175869042L;

	// 地区
    private String area;

    // 设备id
    private String equipmentId;

    // 设备名称
    private String equipmentName;

    // 设备类型
    private String equipmentType;

    // 所属场所
    private String placeName;

    // 所属用户
    private String ownerName;

    // 用户电话
    private String ownerPhone;

    // 安装地址
    private String installAddress;

    // 详细地址
    private String address;

    // 设备状态
    private String equipmentStatus;

    // 故障时间
    private Date faultTime;
    
    /**
     * Together with faultTime, one of the two Date fields. Their getters and setters pass the same
     * Date object through, so mutating it afterward changes this DTO.
     */
    private Date lastOnlineTime;

	public String getAddress() {
		return address;
	}

	public String getArea() {
		return area;
	}

	public String getEquipmentId() {
		return equipmentId;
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

	public Date getFaultTime() {
		return faultTime;
	}

	public String getInstallAddress() {
		return installAddress;
	}

	public Date getLastOnlineTime() {
		return lastOnlineTime;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getOwnerPhone() {
		return ownerPhone;
	}

	public String getPlaceName() {
		return placeName;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setEquipmentId(String equipmentId) {
		this.equipmentId = equipmentId;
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

	public void setFaultTime(Date faultTime) {
		this.faultTime = faultTime;
	}

	public void setInstallAddress(String installAddress) {
		this.installAddress = installAddress;
	}

	public void setLastOnlineTime(Date lastOnlineTime) {
		this.lastOnlineTime = lastOnlineTime;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setOwnerPhone(String ownerPhone) {
		this.ownerPhone = ownerPhone;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	@Override
	public String toString() {
		// Reflection lists every instance field by name in JSON style, nulls included, and skips
		// the static serialVersionUID. A newly added field therefore shows up here without editing
		// this method.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}
    
    
}
