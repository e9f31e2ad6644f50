package com.zj.fws.common.service.facade.model.vo;

import com.zj.fws.common.service.facade.model.PlaceDTO;

/**
 * A place as the app lists it; it carries PlaceDTO's fields under the same names.
 */
public class AppPlaceVO extends PlaceDTO {
    /**
     * Kept fixed so serialized places stay readable after this class changes.
     */
    private static final long serialVersionUID = 3215548718245337519L;
}
