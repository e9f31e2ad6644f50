/*
 * Declares adding one SMS record, with success reported as a Boolean.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.Response;
import com.zj.fws.common.service.facade.model.SmsDTO;

public interface SmsService {

	Response<Boolean> add(SmsDTO record);

}
