/*
 * Declares a notice lookup by id, marking a notice read by id, and a paged notice list by mobile
 * phone. Of the three, only the paged list may throw BizException.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.exception.BizException;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.Response;

public interface NoticeMessageService {

	/**
	 * 根据id查询未读通知
	 */
	Response<NoticeMessageDTO> selectByPrimaryKey(Long id);

	/**
	 * 更新已读通知
	 */
	Response<Boolean> updateById(Long id);

	/**
	 * 获取通知信息
	 */
	PageQuery<NoticeMessageDTO> pageListByMobilePhone(PageQuery<NoticeMessageDTO> pageQuery) throws BizException;

}
