/*
 * Serializable holder of one located or reverse-geocoded position: its coordinates, the parts of
 * the address down to street number, and a place name. Only address, city, district and provice
 * can be read back through getters; the other fields are reached only by their setters and
 * toString.
 */
package com.solbenix.app.data.domain;

import java.io.Serializable;

/**
 * 定位/逆地理编码得到的位置
 */
public class LocationDTO implements Serializable {
    /**
     * The coordinates have no getters and stay 0.0 until set.
     */
    private double latitude;
    private double longitude;
    /** 详细地址 */
    private String address;
    /** 省 */
    private String provice;
    private String city;
    /** 区县 */
    private String district;
    /** 乡镇街道 */
    private String townShip;
    private String street;
    private String streetNum;
    /** 兴趣点名称 */
    private String placeName;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvice() {
        return provice;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setProvice(String provice) {
        this.provice = provice;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public void setTownShip(String townShip) {
        this.townShip = townShip;
    }

    /**
     * Lists every field, including those without getters. Unset strings print as 'null' and unset
     * coordinates as 0.0.
     */
    @Override
    public String toString() {
        return "LocationDTO{latitude=" + latitude + ", longitude=" + longitude + ", address='" + address
                + "', provice='" + provice + "', city='" + city + "', district='" + district
                + "', townShip='" + townShip + "', street='" + street + "', streetNum='" + streetNum
                + "', placeName='" + placeName + "'}";
    }
}
