/*
 * Declares one lookup that returns a city id string for a given city description.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.ChinaCityListDTO;
import com.zj.fws.common.service.facade.model.Response;

public interface ChinaCityListService {


	Response<String> getCityId(ChinaCityListDTO chinaCityListDTO);

}
