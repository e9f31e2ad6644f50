/*
 * Declares insert and update of a device command record. Both report success as a Boolean inside a
 * Response.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.PostDeviceCommandDTO;
import com.zj.fws.common.service.facade.model.Response;

public interface PostDeviceCommandService {

	Response<Boolean> insert(PostDeviceCommandDTO PostDeviceCommandDTO);

	Response<Boolean> update(PostDeviceCommandDTO PostDeviceCommandDTO);

}
