/*
 * Lists the lifecycle states of a device (in stock, shipped, associated, returned to factory,
 * voided), each with the Chinese name that getName returns.
 */
package com.zj.fws.common.service.facade.enums;

/**
 * 设备状态
 *
 */
public enum EquipmentStatusEnum {
    /**
     * 在库
     */
    IN_LIBRARY("在库"),
    /**
     * 出库
     */
    OUTPUT("出库"),
    /**
     * 已关联
     */
    ASSOCIATION("已关联"),
    /**
     * 返厂
     */
    RETURN("返厂"),
    /**
     * 作废
     */
    CANCELLATION("作废");

    private String name;

    EquipmentStatusEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
