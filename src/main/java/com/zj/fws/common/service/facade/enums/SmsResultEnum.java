/*
 * Translates result codes returned by an SMS gateway into Chinese messages. "1" means success,
 * "-1" means general failure, and the other codes name specific rejection reasons.
 */
package com.zj.fws.common.service.facade.enums;

import org.apache.commons.lang3.StringUtils;

/**
 * 短信返回结果
 *
 */
public enum SmsResultEnum {
    FAIL("-1","发送失败"),
    OK("1","发送成功"),
    PRODUCT_WRONG("11","产品错误（联系客服）"),
    PRODUCT_DISABLE("12","产品禁用（联系客服）"),
    CONTENT_NOT_NULL("18","短信内容不能为空"),
    CONTENT_MAX500("19","短信内容最大500个字"),
    NO_SUM("20","预付费用户条数不足"),
    MOBLIENUM_BETWEEN_2AND2000("23","批量短信手机号码个数2-2000"),
    SIGNATURE_MAX15("28","签名最长15个字"),
    XH_WRONG("29","小号错误"),
    XXXXXXXX("98","异常（联系客服）"),
    DES_EXCEPTION("99","DES解密exception"),
    ;

    private String code;
    private String msg;

    SmsResultEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Blank input returns null before the loop. Otherwise each constant's code is compared with
     * equals, exactly and case-sensitively, so "19" yields 短信内容最大500个字 and an unlisted code such
     * as "2" falls through to null.
     */
    public static String getMsgByCode(String code){
        if (StringUtils.isBlank(code)){
            return null;
        }
        for (SmsResultEnum sre : SmsResultEnum.values()) {
            if (sre.code.equals(code)){
                return sre.getMsg();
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
