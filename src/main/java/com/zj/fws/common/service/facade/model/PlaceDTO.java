/*
 * Holds one place record: its location (address, area, province, city, county, GPS strings and a
 * geohash), its owner, its phone numbers, five contact name/phone slots, the people responsible,
 * and audit fields. Most String setters trim their input and keep null as null, while city,
 * county, province, ownerName, ownerPhone and geohash are stored untouched. No setter checks
 * formats or keeps related fields in step, so consistency between them is up to the caller. The
 * class is Serializable, and toString prints every instance field as JSON-style text.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc:场所信息
 */
public class PlaceDTO implements Serializable {

    private static final long serialVersionUID = -7952372368868246396L;

    private Long id;

    /**
     * commons is a free-text String trimmed on set; SysConfigDTO uses the same field name with the
     * same trimming.
     */
    private String commons;

    private String area;

    private String address;

    private String province;

    private String county;

    private String city;

    /**
     * The owner is held both as an id and as a name and phone; nothing here keeps these three in
     * sync.
     */
    private Long ownerId;

    private String ownerName;

    private String ownerPhone;

    private String placeName;

    /**
     * placeType is a plain String, so any value is accepted; the set of valid types is not defined
     * in this class.
     */
    private String placeType;

    private String phoneNumber;

    private String idcard;

    /**
     * fileStationPhone, firePersonsResponsible and personsResponsiblePhone are trimmed on set,
     * like the contact fields.
     */
    private String fileStationPhone;

    private String firePersonsResponsible;

    private String personsResponsiblePhone;

    /**
     * Latitude and longitude are Strings, not numbers; their setters trim them, but nothing checks
     * that they parse as coordinates.
     */
    private String gpsLat;

    private String gpsLong;

    /**
     * Five fixed name/phone pairs rather than a list; each slot is set on its own, may be null,
     * and does not depend on any other slot.
     */
    private String contact1Name;

    private String contact1Phone;

    private String contact2Name;

    private String contact2Phone;

    private String contact3Name;

    private String contact3Phone;

    private String contact4Name;

    private String contact4Phone;

    private String contact5Name;

    private String contact5Phone;

    private String propertyPhone;

    /**
     * The audit dates are kept by reference; their setters store the caller's Date without copying
     * it.
     */
    private Date updateDate;

    private String updator;

    private Date createDate;

    private String creator;
    //删除标识位
    private String isDeleted;

    /**
     * geohash is stored independently of gpsLat and gpsLong: no setter recomputes it when the
     * coordinates change, so keeping them in step is up to the caller.
     */
    private String geohash;

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCommons() {
        return commons;
    }

    public String getContact1Name() {
        return contact1Name;
    }

    public String getContact1Phone() {
        return contact1Phone;
    }

    public String getContact2Name() {
        return contact2Name;
    }

    public String getContact2Phone() {
        return contact2Phone;
    }

    public String getContact3Name() {
        return contact3Name;
    }

    public String getContact3Phone() {
        return contact3Phone;
    }

    public String getContact4Name() {
        return contact4Name;
    }

    public String getContact4Phone() {
        return contact4Phone;
    }

    public String getContact5Name() {
        return contact5Name;
    }

    public String getContact5Phone() {
        return contact5Phone;
    }

    public String getCounty() {
        return county;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getCreator() {
        return creator;
    }

    public String getFileStationPhone() {
        return fileStationPhone;
    }

    public String getFirePersonsResponsible() {
        return firePersonsResponsible;
    }

    public String getGeohash() {
        return geohash;
    }

    public String getGpsLat() {
        return gpsLat;
    }

    public String getGpsLong() {
        return gpsLong;
    }

    public Long getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getPersonsResponsiblePhone() {
        return personsResponsiblePhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceType() {
        return placeType;
    }

    public String getPropertyPhone() {
        return propertyPhone;
    }

    public String getProvince() {
        return province;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public String getUpdator() {
        return updator;
    }

    public void setAddress(String address) {
        // The trimming rule shared by most String setters here: null stays null, anything else
        // loses leading and trailing whitespace, so '  Main St ' is stored as 'Main St' and an
        // all-space value becomes an empty string.
        this.address = address == null ? null : address.trim();
    }

    public void setArea(String area) {
        this.area = area == null ? null : area.trim();
    }

    public void setCity(String city) {
        // Unlike most setters here, city is stored untrimmed, so surrounding spaces survive;
        // county and province behave the same way.
        this.city = city;
    }

    public void setCommons(String commons) {
        this.commons = commons == null ? null : commons.trim();
    }

    public void setContact1Name(String contact1Name) {
        this.contact1Name = contact1Name == null ? null : contact1Name.trim();
    }

    public void setContact1Phone(String contact1Phone) {
        this.contact1Phone = contact1Phone == null ? null : contact1Phone.trim();
    }

    public void setContact2Name(String contact2Name) {
        this.contact2Name = contact2Name == null ? null : contact2Name.trim();
    }

    public void setContact2Phone(String contact2Phone) {
        this.contact2Phone = contact2Phone == null ? null : contact2Phone.trim();
    }

    public void setContact3Name(String contact3Name) {
        this.contact3Name = contact3Name == null ? null : contact3Name.trim();
    }

    public void setContact3Phone(String contact3Phone) {
        this.contact3Phone = contact3Phone == null ? null : contact3Phone.trim();
    }

    public void setContact4Name(String contact4Name) {
        this.contact4Name = contact4Name == null ? null : contact4Name.trim();
    }

    public void setContact4Phone(String contact4Phone) {
        this.contact4Phone = contact4Phone == null ? null : contact4Phone.trim();
    }

    public void setContact5Name(String contact5Name) {
        this.contact5Name = contact5Name == null ? null : contact5Name.trim();
    }

    public void setContact5Phone(String contact5Phone) {
        this.contact5Phone = contact5Phone == null ? null : contact5Phone.trim();
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setCreator(String creator) {
        this.creator = creator == null ? null : creator.trim();
    }

    public void setFileStationPhone(String fileStationPhone) {
        this.fileStationPhone = fileStationPhone == null ? null : fileStationPhone.trim();
    }

    public void setFirePersonsResponsible(String firePersonsResponsible) {
        this.firePersonsResponsible = firePersonsResponsible == null ? null : firePersonsResponsible.trim();
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public void setGpsLat(String gpsLat) {
        this.gpsLat = gpsLat == null ? null : gpsLat.trim();
    }

    public void setGpsLong(String gpsLong) {
        this.gpsLong = gpsLong == null ? null : gpsLong.trim();
    }

    /**
     * id and ownerId are Long wrappers, so null is accepted and stored as it is.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard == null ? null : idcard.trim();
    }

    public void setIsDeleted(String isDeleted) {
        // The deletion flag is trimmed too, so a value padded with spaces is stored in its bare
        // form.
        this.isDeleted = isDeleted == null ? null : isDeleted.trim();
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        // ownerName and ownerPhone are stored exactly as given, without the trim applied to the
        // contact fields.
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setPersonsResponsiblePhone(String personsResponsiblePhone) {
        this.personsResponsiblePhone = personsResponsiblePhone == null ? null : personsResponsiblePhone.trim();
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber == null ? null : phoneNumber.trim();
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName == null ? null : placeName.trim();
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType == null ? null : placeType.trim();
    }

    public void setPropertyPhone(String propertyPhone) {
        this.propertyPhone = propertyPhone == null ? null : propertyPhone.trim();
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUpdateDate(Date updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdator(String updator) {
        this.updator = updator == null ? null : updator.trim();
    }

    @Override
    public String toString() {
        // The reflection output lists every instance field, including each contact pair and the
        // audit fields, in JSON style; no instance field is skipped or masked.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
