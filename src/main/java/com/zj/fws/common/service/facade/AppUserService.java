/*
 * Declares app user administration: add and edit, a paged list, and a lookup by mobile phone. It
 * also declares a phone-number change that takes the user's current record and returns a user DTO.
 * Each method may throw BizException.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.exception.BizException;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.Response;

public interface AppUserService {

	/**
	 * 新增APP用户
	 */
	Response<Boolean> add(AppUserDTO appUserDTO) throws BizException;

	/**
	 * 修改APP用户
	 */
	Response<Boolean> edit(AppUserDTO appUserDTO) throws BizException;

	/**
	 * 手机号分页列表查询
	 */
	PageQuery<AppUserDTO> pageList(PageQuery<AppUserDTO> pageQuery) throws BizException;

	/**
	 * 通过电话获取用户信息
	 */
	Response<AppUserDTO> selectByMobilePhone(String mobilePhone) throws BizException;

	/**
	 * 更新手机接口
	 */
	Response<AppUserDTO> updateMobilePhone(AppUserDTO oldAppUserDTO) throws BizException;

}
