/*
 * Declares add, detail, list, edit and delete of places. List, edit and delete take a user id, and
 * add also takes a flag for adding equipment.
 */
package com.zj.fws.common.service.facade;

import com.zj.fws.common.service.facade.model.PlaceDTO;
import com.zj.fws.common.service.facade.model.Response;

import java.util.List;

public interface AppPlaceService {

	Response<Boolean> placeAdd(PlaceDTO placeDTO, boolean addEquipment);

	Response<PlaceDTO> placeDetail(Long id);

	Response<List<PlaceDTO>> placeList(Long userId);

	Response<Boolean> placeEdit(PlaceDTO placeDto, Long userId);

	Response<Boolean> placeDel(Long id, Long userId);
}
