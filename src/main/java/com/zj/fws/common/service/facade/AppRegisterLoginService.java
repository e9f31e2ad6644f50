/*
 * Declares app user registration by mobile phone alone, login by phone and password, logout with
 * no arguments, and password setting. Each method may throw BizException.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.exception.BizException;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.Response;

public interface AppRegisterLoginService {

	/**
	 * 注册登录
	 */
	Response<AppUserDTO> register(String mobilePhone) throws BizException;

	/**
	 * 登出
	 */
	Response<Boolean> logout() throws BizException;

	/**
	 * 登录
	 */
	Response<AppUserDTO> login(String mobilePhone, String password) throws BizException;

	/**
	 * 设置密码
	 */
	Response<Boolean> setPassword(String mobilePhone, String password) throws BizException;

}
