/*
 * Declares a fire-detail lookup that takes a FireDetailDTO as the query and returns one.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.zj.fws.common.service.facade.model.Response;

public interface FireDetailService {

	Response<FireDetailDTO> getFireDetail(FireDetailDTO fireDetailDTO);

}
