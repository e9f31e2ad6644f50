package com.zj.fws.common.service.facade.model.vo;

import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;

/**
 * One sensor row of a place's paged list; it carries AppEquipmentMotinorDTO's fields under the
 * same names.
 */
public class AppEquipmentMotinorVO extends AppEquipmentMotinorDTO {
    /**
     * Kept fixed so serialized rows stay readable after this class changes.
     */
    private static final long serialVersionUID = 2740167336587711930L;
}
