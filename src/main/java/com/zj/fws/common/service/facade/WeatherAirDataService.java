/*
 * Declares add, update and lookup by cid for stored weather and air data.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.Response;
import com.zj.fws.common.service.facade.model.WeatherAirDataDTO;

public interface WeatherAirDataService {

	Response<Boolean> add(WeatherAirDataDTO weatherAirDataDTO);

	Response<WeatherAirDataDTO> queryByCid(String cid);

	Response<Boolean> update(WeatherAirDataDTO record);

}
