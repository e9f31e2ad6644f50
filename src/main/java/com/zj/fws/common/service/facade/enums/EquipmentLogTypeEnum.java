/*
 * Names the kinds of equipment log entries, from import and binding through alarm, reset, return
 * and payment events, each with a Chinese display name.
 */
package com.zj.fws.common.service.facade.enums;

import java.util.ArrayList;
import java.util.List;

public enum EquipmentLogTypeEnum {
    EQUIPMENT_IMPORT("设备导入"),
    ASSOCIATED_PLACE("设备绑定"),
    EQUIPMENT_UN_BUNDLING("设备解绑"),
    EQUIPMENT_START("设备启动"),
    EQUIPMENT_FAULT("设备故障"),
    EQUIPMENT_FIRE("设备报警"),
    EQUIPMENT_RESET("设备复位"),
    EQUIPMENT_FEEDBACK("复位反馈"),
    EQUIPMENT_GIVEBACK("设备返厂"),
    EQUIPMENT_INVALID("设备作废"),
    EQUIPMENT_RESTORE("设备恢复"),

    SEND_TO_AGENT("发给代理人"),
    BACK_TO_JIZHI("代理人退回"),
    AFFIRM_RECEIVING("确认入库"),

    FORBACK("撤回"),
    PAY_THE_DEPOSIT("缴纳押金"),
    RENEWAL("续费");


    /**
     * Public and not final, so it can be read directly and also reassigned.
     */
    public String typeName;

    EquipmentLogTypeEnum(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Builds a new list of display names in declaration order on each call, from 设备导入 first to 续费
     * last, so callers may change it freely.
     */
    public static List<String> getValues() {
        List<String> list = new ArrayList<>();
        for (EquipmentLogTypeEnum t : values()) {
            list.add(t.typeName);
        }
        return list;
    }
}
