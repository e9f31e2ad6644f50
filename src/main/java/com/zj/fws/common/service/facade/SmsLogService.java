/*
 * Declares SMS log lookup and deletion keyed by mobile phone plus code type, and adding one log
 * record.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.Response;
import com.zj.fws.common.service.facade.model.SmsLogDTO;

public interface SmsLogService {

	Response<SmsLogDTO> selectByPhoneAndCode(String mobilePhone, Integer codeType);

	Response<Boolean> add(SmsLogDTO record);

	Response<Boolean> del(String mobilePhone, Integer codeType);

}
