/*
 * Declares a heartbeat report keyed by equipment id and equipment type.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.Response;

public interface EquipmentMonitorService {

	Response<Boolean> heartbeat(String equipmentId, String equipmentType);
	
}
