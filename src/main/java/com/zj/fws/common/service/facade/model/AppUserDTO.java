/*
 * Serializable user profile: identity, two phone fields, a verification code, password, nickname,
 * place, billing fields, status, expiry date with days left, equipment count and avatar. Accessors
 * store and return values unchanged; no method derives days from maturityDate or checks any field.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class AppUserDTO implements Serializable {
	private static final long serialVersionUID = 605514332250404561L;

	// 编号
	private Long id;

	// 真实名字
	private String trueName;

	// 手机号码
	private String phoneNumber;

	// 手机号
	private String mobilePhone;

	// 验证码
	private String vcode;

	// 性别
	private String gender;

	// 场所名称
	private String placeName;

	// 密码
	private String password;

	// 昵称
	private String nickName;

	// 押金
	private String deposit;

	// 服务费
	private String serviceCharge;

	// 用户状态
	private String userStatus;

	// 到期日期
	private Date maturityDate;

	// 距离到期时间
	private int days;

	// 设备个数
	private String equipmentCount;

	// 用户头像
	private String avatarUrl;

	public String getAvatarUrl() {
		return avatarUrl;
	}

	/**
	 * days is a primitive int, so an unset value reads 0 rather than null and cannot signal
	 * absence.
	 */
	public int getDays() {
		return days;
	}

	public String getDeposit() {
		return deposit;
	}

	/**
	 * The equipment count is held as a String, unlike the Long tallies in AppPalceEquipmentDTO, so
	 * callers must parse it themselves.
	 */
	public String getEquipmentCount() {
		return equipmentCount;
	}

	public String getGender() {
		return gender;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Returns the stored Date object itself, so changes made through it show up in this DTO.
	 */
	public Date getMaturityDate() {
		return maturityDate;
	}

	/**
	 * mobilePhone and phoneNumber are separate fields; setting one leaves the other untouched.
	 */
	public String getMobilePhone() {
		return mobilePhone;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPassword() {
		return password;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPlaceName() {
		return placeName;
	}

	/**
	 * deposit and serviceCharge are Strings, so any arithmetic on amounts needs parsing by the
	 * caller.
	 */
	public String getServiceCharge() {
		return serviceCharge;
	}

	public String getTrueName() {
		return trueName;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public String getVcode() {
		return vcode;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}

	public void setEquipmentCount(String equipmentCount) {
		this.equipmentCount = equipmentCount;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMaturityDate(Date maturityDate) {
		this.maturityDate = maturityDate;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPlaceName(String placeName) {
		this.placeName = placeName;
	}

	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}

	@Override
	public String toString() {
		// Lists every instance field reflectively in JSON style, nulls included.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}

}
