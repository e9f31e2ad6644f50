/*
 * The backend stand-in's places (see BackendServer): each belongs to the user who added it, and
 * only its owner lists, reads, edits or deletes it; a place with sensors can't be deleted.
 */
package backend;

import com.zj.fws.common.service.facade.constant.ResponseConstants.FacadeEnums;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Places {

    private final BackendServer server;
    final List<AppPlaceDetailVO> places = new ArrayList<>();
    private long nextId = 1;

    Places(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        handlers.put("app/place/placeList.json", this::list);
        handlers.put("app/place/placeDetail.json", call -> owned(call));
        handlers.put("app/place/placeAdd.json", call -> {
            add(call.user().id, call.as(AppPlaceDetailVO.class));
            return true;
        });
        handlers.put("app/place/placeEdit.json", this::edit);
        handlers.put("app/place/placeDel.json", this::delete);
        handlers.put("app/getPlace.json", call -> {
            List<AppPlaceDetailVO> owned = ownedBy(call.user());
            return owned.isEmpty() ? null : owned.get(0);
        });
    }

    private Object list(BackendServer.Call call) throws BackendServer.Fail {
        List<AppPlaceVO> list = new ArrayList<>();
        for (AppPlaceDetailVO place : ownedBy(call.user())) {
            AppPlaceVO row = new AppPlaceVO();
            row.setId(place.getId());
            row.setPlaceName(place.getPlaceName());
            row.setAddress(place.getAddress());
            list.add(row);
        }
        return list;
    }

    /**
     * The session user's place with the sent id.
     */
    private AppPlaceDetailVO owned(BackendServer.Call call) throws BackendServer.Fail {
        AppPlaceDetailVO place = byId(call.longField("id"));
        if (place == null || place.getOwnerId() != call.user().id) {
            throw new BackendServer.Fail(FacadeEnums.FAIL);
        }
        return place;
    }

    /**
     * Replaces every field of the place with the sent ones, so a contact not sent is removed.
     */
    private Object edit(BackendServer.Call call) throws BackendServer.Fail {
        AppPlaceDetailVO old = owned(call);
        AppPlaceDetailVO place = call.as(AppPlaceDetailVO.class);
        place.setOwnerId(old.getOwnerId());
        place.setCreateDate(old.getCreateDate());
        place.setUpdateDate(new Date());
        places.set(places.indexOf(old), place);
        return true;
    }

    private Object delete(BackendServer.Call call) throws BackendServer.Fail {
        AppPlaceDetailVO place = owned(call);
        if (!server.devices.inPlace(place.getId()).isEmpty()) {
            throw new BackendServer.Fail(FacadeEnums.PLACE_HAS_EQUIPMENT);
        }
        places.remove(place);
        return true;
    }

    void reset() {
        places.clear();
        nextId = 1;
    }

    AppPlaceDetailVO add(long ownerId, AppPlaceDetailVO place) {
        place.setId(nextId++);
        place.setOwnerId(ownerId);
        place.setCreateDate(new Date());
        places.add(place);
        return place;
    }

    AppPlaceDetailVO byId(Long id) {
        for (AppPlaceDetailVO place : places) {
            if (place.getId().equals(id)) {
                return place;
            }
        }
        return null;
    }

    List<AppPlaceDetailVO> ownedBy(Accounts.User user) {
        List<AppPlaceDetailVO> owned = new ArrayList<>();
        for (AppPlaceDetailVO place : places) {
            if (place.getOwnerId() == user.id) {
                owned.add(place);
            }
        }
        return owned;
    }
}
