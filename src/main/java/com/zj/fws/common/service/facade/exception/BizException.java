/*
 * Checked exception that carries a business error code, a message, a user-facing tip and an
 * optional payload object, each settable after construction. The enum constructor copies all three
 * texts from a ResponseConstants.FacadeEnums value, while the other constructors fill only the
 * fields they take and leave the rest null.
 */
package com.zj.fws.common.service.facade.exception;

import com.zj.fws.common.service.facade.constant.ResponseConstants;

/**
 * 
 * 业务异常类
 *
 */
public class BizException extends Exception {

	private static final long serialVersionUID = -2478117102472421947L;

	private String code;

	private String message;

	private String tips;

	private Object obj;

	public BizException(ResponseConstants.FacadeEnums facadeEnum) {
		super(facadeEnum.getMsg());
		this.code = facadeEnum.getCode();
		this.message = facadeEnum.getMsg();
		this.tips = facadeEnum.getTip();
	}

	/**
	 * Only the payload is set here, so code, message and tips all read null.
	 */
	public BizException(Object obj) {
		this.obj = obj;
	}

	public BizException(String message) {
		super(message);
		this.message = message;
	}

	public BizException(String message, Object obj) {
		super(message);
		this.message = message;
		this.obj = obj;
	}

	public BizException(String code, String message, String tips) {
		super(message);
		this.code = code;
		this.message = message;
		this.tips = tips;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Overrides Throwable.getMessage with the field, so a later setMessage changes what this
	 * exception reports.
	 */
	public String getMessage() {
		return message;
	}

	public Object getObj() {
		return obj;
	}

	public String getTips() {
		return tips;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}

	public void setTips(String tips) {
		this.tips = tips;
	}

}
