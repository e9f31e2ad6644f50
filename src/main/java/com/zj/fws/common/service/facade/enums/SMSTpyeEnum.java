/*
 * Numbers the purposes of outgoing SMS messages (set password, register, fire, fault, login) with
 * int codes 1 to 5.
 */
package com.zj.fws.common.service.facade.enums;

public enum SMSTpyeEnum {
    PASSWORD(1,"设置密码"),
    REGIST(2,"注册"),
    FIRE(3,"火警"),
    FAULT(4,"故障"),
    LOGIN(5,"登录")
    ;

    private int code;
    private String msg;

    SMSTpyeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * No blank check is needed because the code is a primitive int. Any value outside 1 to 5, such
     * as 0, returns null, while 4 returns 故障.
     */
    public static String getMsgByCode(int code){
        for (SMSTpyeEnum smste : SMSTpyeEnum.values()) {
            if (smste.getCode()==code){
                return smste.getMsg();
            }
        }
        return null;
    }
    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
