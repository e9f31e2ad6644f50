/*
 * Declares a user's home page data and an SMS send driven by an alert event string.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.Response;
import com.zj.fws.common.service.facade.model.vo.HomeVO;

public interface HomeService {

	// 首页-我的页面
	Response<HomeVO> home(Long userId);

	// 防火墙告警发短信接口
	Response<Boolean> safeAlert(String alertEvent);

}
