package com.zj.fws.common.service.facade.model.vo;

import com.zj.fws.common.service.facade.model.PlaceDTO;

/**
 * A place with its owner, position and contacts, as the app shows and edits it; it carries
 * PlaceDTO's fields under the same names.
 */
public class AppPlaceDetailVO extends PlaceDTO {
    /**
     * Kept fixed so serialized places stay readable after this class changes.
     */
    private static final long serialVersionUID = -4306152262472040871L;
}
