/*
 * Maps device monitoring status codes to Chinese labels for normal, fire alarm, several kinds of
 * fault, and offline.
 */
package com.zj.fws.common.service.facade.enums;

import org.apache.commons.lang3.StringUtils;

public enum EquipmentMonitorStatusEnum {
    NORMAL("1","正常"),
    FIRE("2","火警"),
    MALFUNCTION_1("3","传感器故障"),
    MALFUNCTION_2("4","电池欠压"),
    MALFUNCTION_3("6","通讯故障"),
    MALFUNCTION("9","故障"),
    OFFLINE("5","离线")
    ;
    private String code;
    private String msg;

    EquipmentMonitorStatusEnum(String code,String msg){
        this.code = code;
        this.msg = msg;
    }

    /**
     * Looks up by exact string code rather than by position, because codes do not follow
     * declaration order: "5" is OFFLINE, declared last. "7", "8" and blank input all return null.
     */
    public static String getMsgByCode(String code){
        if (StringUtils.isBlank(code)){
            return null;
        }
        for (EquipmentMonitorStatusEnum emse : EquipmentMonitorStatusEnum.values()) {
            if (StringUtils.equals(emse.code,code)){
                return emse.msg;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
