/*
 * Serializable row for one prefecture-level city in China: its code, the city, province and
 * district names in Chinese and English, an import date and a delete flag. Fields are set and read
 * directly, with no trimming, validation or conversion.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class ChinaCityListDTO implements Serializable {

	private static final long serialVersionUID = 3057865090998122660L;

	/**
	 * Boxed Long row id, separate from the String cityId code; either may be null.
	 */
	private Long id;

	/**
	 * 地级市代码
	 */
	private String cityId;

	/**
	 * 城市名中文
	 */
	private String cityCn;

	/**
	 * 城市名英文
	 */
	private String cityEn;

	/**
	 * 省(直辖市)(中文)
	 */
	private String provinceCn;

	/**
	 * 省(直辖市)(英文)
	 */
	private String provinceEn;

	/**
	 * 行政区(中文)
	 */
	private String adminDistrictCn;

	/**
	 * 行政区(英文)
	 */
	private String adminDistrictEn;

	/**
	 * 导入表的日期
	 */
	private Date importDate;

	/**
	 * 是否删除
	 */
	private String isDeleted;

	public String getAdminDistrictCn() {
		return adminDistrictCn;
	}

	public String getAdminDistrictEn() {
		return adminDistrictEn;
	}

	public String getCityCn() {
		return cityCn;
	}

	public String getCityEn() {
		return cityEn;
	}

	public String getCityId() {
		return cityId;
	}

	public Long getId() {
		return id;
	}

	public Date getImportDate() {
		return importDate;
	}

	/**
	 * The delete flag is a String, not a boolean, so its meaning depends on the text callers
	 * store.
	 */
	public String getIsDeleted() {
		return isDeleted;
	}

	public String getProvinceCn() {
		return provinceCn;
	}

	public String getProvinceEn() {
		return provinceEn;
	}

	public void setAdminDistrictCn(String adminDistrictCn) {
		this.adminDistrictCn = adminDistrictCn;
	}

	public void setAdminDistrictEn(String adminDistrictEn) {
		this.adminDistrictEn = adminDistrictEn;
	}

	public void setCityCn(String cityCn) {
		this.cityCn = cityCn;
	}

	public void setCityEn(String cityEn) {
		this.cityEn = cityEn;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * Stores the caller's Date object without copying it.
	 */
	public void setImportDate(Date importDate) {
		this.importDate = importDate;
	}

	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setProvinceCn(String provinceCn) {
		this.provinceCn = provinceCn;
	}

	public void setProvinceEn(String provinceEn) {
		this.provinceEn = provinceEn;
	}

	@Override
	public String toString() {
		// Prints every instance field reflectively in JSON style, including nulls and skipping the
		// static serialVersionUID.
		return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
	}

}
