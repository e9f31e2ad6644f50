/*
 * Carries one place's home-page summary: its id, name and phone, a current time value, four Long
 * counters (normal, fire, malfunction, offline) and a status string. Every field is a wrapper type
 * that starts null and is read and written only through its plain accessor pair. No field is
 * validated or derived from another, so callers decide which counts get filled. The class is
 * Serializable, and toString renders the current values as JSON-style text for logs.
 */
package com.zj.fws.common.service.facade.model;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc: 主页信息
 */
public class IndexDTO implements Serializable {

    /**
     * Fixed serialization id; changing it makes data serialized with the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = -1934009452668313360L;
    /**
     * 场所id
     */
    private Long placeId;
    /**
     * 场所名
     */
    private String placeName;
    /**
     * 电话
     */
    private String placePhone;
    /**
     * 现在时间
     */
    private Long currentTime;
    /**
     * 正常
     */
    private Long normal;
    /**
     * 火警
     */
    private Long fireCount;
    /**
     * 故障
     */
    private Long malfunctionCount;
    /**
     * 网络离线
     */
    private Long offLineCount;
    /**
     * 状态
     */
    private String status;


    public Long getCurrentTime() {
        return currentTime;
    }

    public Long getFireCount() {
        return fireCount;
    }

    public Long getMalfunctionCount() {
        return malfunctionCount;
    }

    /**
     * Returns null rather than zero when no count was set, so unboxing the result into a long
     * throws a NullPointerException.
     */
    public Long getNormal() {
        return normal;
    }

    public Long getOffLineCount() {
        return offLineCount;
    }

    public Long getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlacePhone() {
        return placePhone;
    }

    public String getStatus() {
        return status;
    }


    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    public void setFireCount(Long fireCount) {
        this.fireCount = fireCount;
    }

    public void setMalfunctionCount(Long malfunctionCount) {
        this.malfunctionCount = malfunctionCount;
    }

    public void setNormal(Long normal) {
        this.normal = normal;
    }

    public void setOffLineCount(Long offLineCount) {
        this.offLineCount = offLineCount;
    }

    public void setPlaceId(Long placeId) {
        this.placeId = placeId;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public void setPlacePhone(String placePhone) {
        this.placePhone = placePhone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // reflectionToString walks the instance fields by reflection, so a newly added field
        // appears in the output with no change here; static fields such as serialVersionUID are
        // left out.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
