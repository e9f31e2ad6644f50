/*
 * Regular expressions for validating input fields; each pattern is anchored to match the whole
 * string.
 */
package com.solbenix.app.urls;

public final class RegexConstants {
    //大陆手机号
    public static final String MOBILE_PHONE = "^1[3-9]\\d{9}$";
    //登录密码：6-20位，不含空白
    public static final String PASSWORD_PATTERN = "^\\S{6,20}$";
}
