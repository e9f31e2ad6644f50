/*
 * Declares one call that returns system-wide public information for a package id.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.IndexDTO;
import com.zj.fws.common.service.facade.model.Response;

public interface IndexService {

	// 系统公共信息，升级开关、酒店老板电话、用户协议、隐私政策
	Response<IndexDTO> index(String packageId);

}
