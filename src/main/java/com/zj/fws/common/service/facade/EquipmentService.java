/*
 * Declares equipment administration: add, edit, lookup by equipment id and paged listing, each of
 * which may throw BizException. It also declares an availability check for an equipment number.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.exception.BizException;
import com.zj.fws.common.service.facade.model.EquipmentDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.Response;

public interface EquipmentService {

	/**
	 * 新增设备
	 */
	Response<Boolean> add(EquipmentDTO EquipmentDTO) throws BizException;

	/**
	 * 修改设备信息
	 */
	Response<Boolean> edit(EquipmentDTO EquipmentDTO) throws BizException;

	/**
	 * 查询设备信息
	 */
	Response<EquipmentDTO> getByEquipmentId(String equipmentId) throws BizException;

	/**
	 * 分页列表查询
	 */
	PageQuery<EquipmentDTO> pageList(PageQuery<EquipmentDTO> pageQuery) throws BizException;

	/**
	 * 校验设备编号可用性
	 */
	Response<Boolean> checkEquipmentId(String deviceid, Long code);
}
