/*
 * Classifies system log entries as operation, page view, login, registration, password change or
 * logout, each with an int code and a Chinese description.
 */
package com.zj.fws.common.service.facade.enums;

/**
 * 系统日志类型
 */
public enum SysLogType {
    /**
     * 操作，访问页面，登录，注册，修改密码,退出
     */
    OPER(1, "操作"),
    /**
     * Codes jump from 3 to 9, so stored values must come from code rather than ordinal().
     */
    VIEW(2, "页面"),
    LOGIN(3, "登录"),

    REGISTER(9, "注册"),
    UPDATE_PASSWORD(10, "修改密码"),
    LOGOUT(11, "退出"),
    ;

    public int code;
    public String desc;

    SysLogType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
