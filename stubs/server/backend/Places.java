/*
 * The backend stand-in's places (see BackendServer): each belongs to the user who added it.
 */
package backend;

import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;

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
