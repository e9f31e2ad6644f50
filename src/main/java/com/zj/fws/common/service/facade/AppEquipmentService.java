/*
 * Declares the app-side equipment queries. There are two paged lists of equipment with monitoring
 * data: one across equipment and one within a single place. The other methods return a place's
 * live-stream equipment list and one equipment's detail. The paged methods take and return a
 * PageQuery and may throw BizException. The other two wrap their result in Response.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.exception.BizException;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.zj.fws.common.service.facade.model.EquipmentDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.Response;

import java.util.List;

public interface AppEquipmentService {

	/**
	 * 列表查询设备信息和监测数据(分页)
	 */
	PageQuery<AppEquipmentMotinorDTO> peList(PageQuery<AppEquipmentMotinorDTO> pageQuery) throws BizException;

	/**
	 * 获取单个场所设备直播列表
	 */
	Response<List<AppPalceEquipmentDTO>> placeEquipmentList(Long placeId) ;


	/**
	 * 根据设备ID查询设备详情，从Iot平台获取物端模型属性值数据 ,组合数据
	 */
	Response<EquipmentDTO> selectByEquipmentId(String equipmentId) ;

	/**
	 * 获取单个场所设备监测数据列表
	 */
	PageQuery<AppEquipmentMotinorDTO> selectEquipmentListByPlaceId(PageQuery<AppEquipmentMotinorDTO> pageQuery)
			throws BizException;

}
