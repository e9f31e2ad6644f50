/*
 * Maps result codes from the Aliyun communication API to Chinese descriptions. getMsgByCode scans
 * the constants in declaration order and returns the message of the first one whose code matches.
 */
package com.zj.fws.common.service.facade.enums;

import org.apache.commons.lang3.StringUtils;

public enum AliyunErrorCodeEnum {
    CODE_01("OK","请求成功"),
    CODE_02("isp.RAM_PERMISSION_DENY","RAM权限DENY"),
    CODE_03("isv.OUT_OF_SERVICE","业务停机"),
    CODE_04("isv.PRODUCT_UN_SUBSCRIPT","未开通云通信产品的阿里云客户"),
    CODE_05("isv.OUT_OF_SERVICE","业务停机"),
    CODE_06("isv.PRODUCT_UNSUBSCRIBE","产品未开通"),
    CODE_07("isv.ACCOUNT_NOT_EXISTS","账户不存在"),
    CODE_08("isv.ACCOUNT_ABNORMAL","账户异常"),
    CODE_09("isv.VOICE_FILE_ILLEGAL","语音文件不合法"),
    CODE_10("isv.DISPLAY_NUMBER_ILLEGAL","号显不合法"),
    CODE_11("isv.INVALID_PARAMETERS","参数异常"),
    CODE_12("isp.SYSTEM_ERROR","系统错误"),
    CODE_13("isv.MOBILE_NUMBER_ILLEGAL","号码格式非法"),
    CODE_14("isv.BUSINESS_LIMIT_CONTROL","触发流控"),
    ;

    private String code;
    private String msg;

    AliyunErrorCodeEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Returns null for null, empty or whitespace-only input and for any unmatched code. Matching
     * is exact and case-sensitive, so "OK" gives 请求成功 but "ok" gives null. The scan stops at the
     * first hit, so "isv.OUT_OF_SERVICE" resolves through CODE_03.
     */
    public static String getMsgByCode(String code){
        if (StringUtils.isBlank(code)){
            return null;
        }
        for (AliyunErrorCodeEnum ase : AliyunErrorCodeEnum.values()) {
            if (StringUtils.equals(ase.code,code)){
                return ase.msg;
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
