/*
 * Serializable bean holding a city's temperature, weather condition, air quality index and air
 * quality level.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

/**
 * 城市天气及空气质量
 */
public class WeatherAirDataDTO implements Serializable {
	private static final long serialVersionUID = 8153672047516127520L;

	// 温度
	private String tmp;

	// 天气状况
	private String condTxt;

	// 空气质量指数
	private String aqi;

	// 空气质量
	private String qlty;

	/**
	 * Every value, the index included, is a string, so a reader must parse any number it needs.
	 */
	public String getAqi() {
		return aqi;
	}

	public String getCondTxt() {
		return condTxt;
	}

	public String getQlty() {
		return qlty;
	}

	public String getTmp() {
		return tmp;
	}

	public void setAqi(String aqi) {
		this.aqi = aqi;
	}

	public void setCondTxt(String condTxt) {
		this.condTxt = condTxt;
	}

	public void setQlty(String qlty) {
		this.qlty = qlty;
	}

	public void setTmp(String tmp) {
		this.tmp = tmp;
	}
}
