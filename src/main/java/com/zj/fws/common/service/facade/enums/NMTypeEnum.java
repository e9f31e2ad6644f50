/*
 * Maps single-letter notice and message type codes to Chinese labels for notice, message, fire
 * alarm and fault recovery.
 */
package com.zj.fws.common.service.facade.enums;

import org.apache.commons.lang3.StringUtils;

public enum NMTypeEnum {
    NOTICE("N","公告"),
    MESSAGE("M","消息"),
    FIRE("F","火警"),
    RECOVER("R","故障恢复")
    ;

    private String code;
    private String msg;

    NMTypeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns null for blank input or an unknown letter. Comparison is case-sensitive, so "F"
     * gives 火警 while "f" gives null.
     */
    public static String getMsgByCode(String code){
        if (StringUtils.isBlank(code)){
            return null;
        }
        for (NMTypeEnum nmte : NMTypeEnum.values()) {
            if (StringUtils.equals(nmte.code,code)){
                return nmte.msg;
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
