/*
 * Wraps a service call's result of type T with a code, memo and tips. A new instance starts with
 * the OK values, and isSuccess decides success by comparing the code with OK's code.
 */
package com.zj.fws.common.service.facade.model;

import com.zj.fws.common.service.facade.constant.ResponseConstants;

import java.io.Serializable;

public class Response<T> implements Serializable {

    private static final long         serialVersionUID = 7555587274300170508L;
    
    private static final String SUCCESS_CODE = ResponseConstants.FacadeEnums.OK.getCode();
    
    private T                         result;
    /**
     * 结果码
     */
    private String                         code             = ResponseConstants.FacadeEnums.OK.getCode();
    /**
     * 提示
     */
    private String                         memo             = ResponseConstants.FacadeEnums.OK.getMsg();
    /**
     * 异常信息
     */
    private String                         tips             = ResponseConstants.FacadeEnums.OK.getTip();

    /**
     * The field initializers supply OK's code, memo and tips, so an instance built with this
     * constructor and never changed reports isSuccess true.
     */
    public Response() {

    }

    public Response(String code, String memo, String tips) {
        this.code = code;
        this.memo = memo;
        this.tips = tips;
    }

    public String getCode() {
        return code;
    }

    public String getMemo() {
        return memo;
    }

    public T getResult() {
        return result;
    }

    public String getTips() {
        return tips;
    }

    public boolean isSuccess() {
        // code must be non-null, because equals is called on it; any code other than OK's,
        // including one that differs only in letter case, gives false.
        return code.equals(SUCCESS_CODE);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFacade(ResponseConstants.FacadeEnums facadeEnum) {
        // Copies all three strings from the enum in one call, so code, memo and tips stay
        // consistent with each other; result is left unchanged.
        this.code = facadeEnum.code;
        this.memo = facadeEnum.msg;
        this.tips = facadeEnum.tip;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    @Override
    public String toString() {
        return "Response [code=" + code + ", memo=" + memo + ", tips=" + tips + ", result=" + result + "]";
    }

}
