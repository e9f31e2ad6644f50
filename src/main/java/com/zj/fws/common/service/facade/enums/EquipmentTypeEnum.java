/*
 * Maps two-digit device type codes to the Chinese names of detector models.
 */
package com.zj.fws.common.service.facade.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 设备类型
 */
public enum EquipmentTypeEnum {
    T10("10","感烟火灾探测器"),
    T20("20","NB可燃气体探测器"),
    T30("30","点型光电感烟火灾探测器"),
    T40("40","测温式电气火灾监控探测器"),
    T50("50","剩余电流式电气火灾监控探测器")
    ;

    private String code;
    private String msg;

    EquipmentTypeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns null for blank input or an unknown code. Matching is exact, so "10" yields 感烟火灾探测器
     * but " 10" or "1" yields null.
     */
    public static String getMsgByCode(String code){
        if (StringUtils.isBlank(code)){
            return null;
        }
        for (EquipmentTypeEnum ete : EquipmentTypeEnum.values()) {
            if (StringUtils.equals(ete.code,code)){
                return ete.msg;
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

    /**
     * Reassigning the code changes what getMsgByCode matches for every caller.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
