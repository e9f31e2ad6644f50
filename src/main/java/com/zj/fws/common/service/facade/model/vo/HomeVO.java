/*
 * Gathers what the home page shows: whether there is any place, a current status, the places for
 * the map and a list of status strings. The accessors only store and return values, and toString
 * renders them as JSON-style text.
 */
package com.zj.fws.common.service.facade.model.vo;

import java.io.Serializable;
import java.util.List;

import com.zj.fws.common.service.facade.model.HomePlaceDTO;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * @desc: 主页信息
 */
public class HomeVO implements Serializable{

    private static final long serialVersionUID = -1944645481031576368L;

    /**
     * 是否有场所
     */
    private boolean hasPlace;

    /**
     * 当前状态
     */
    private String status;

    /**
     * 地图场所
     */
    private List<HomePlaceDTO> placeList;

    /**
     * 状态列表
     */
    private List<String> statusList;

    /**
     * hasPlace is a primitive boolean, so it reads false until set and is never null; nothing here
     * derives it from whether placeList is empty.
     */
    public boolean isHasPlace() {
        return hasPlace;
    }

    public void setHasPlace(boolean hasPlace) {
        this.hasPlace = hasPlace;
    }

    /**
     * The list is kept by reference, not copied, so adding to the caller's list afterwards changes
     * what getPlaceList returns.
     */
    public void setPlaceList(List<HomePlaceDTO> placeList) {
        this.placeList = placeList;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusList(List<String> statusList) {
        this.statusList = statusList;
    }

    public List<HomePlaceDTO> getPlaceList() {
        return placeList;
    }

    public String getStatus() {
        return status;
    }

    public List<String> getStatusList() {
        return statusList;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this, ToStringStyle.JSON_STYLE);
    }
}
