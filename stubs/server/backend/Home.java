/*
 * The backend stand-in's home tab (see BackendServer): the status and places of the session user,
 * the safe-keeper tip, the alarming sensor, the weather the feed last gave and the newest app
 * version the publisher gave, with its package file.
 */
package backend;

import com.zj.fws.common.service.facade.constant.ResponseConstants.FacadeEnums;
import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.zj.fws.common.service.facade.model.HomePlaceDTO;
import com.zj.fws.common.service.facade.model.WeatherAirDataDTO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.zj.fws.common.service.facade.model.vo.HomeVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Home {

    private final BackendServer server;
    final Map<String, WeatherAirDataDTO> weather = new HashMap<>();
    AppVersionDTO version;
    byte[] versionPackage;

    Home(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        handlers.put("app/getPlaceData.json", this::placeData);
        handlers.put("app/home/tips.json", this::tips);
        handlers.put("app/home/Iknow.json", this::acknowledge);
        handlers.put("app/equipment/fireDetail.json", this::alarmingSensor);
        handlers.put("app/getNewVersion.json", call -> version);
        handlers.put("app/getWeatherAirData.json", this::weather);
    }

    void reset() {
        weather.clear();
        version = null;
        versionPackage = null;
    }

    private Object placeData(BackendServer.Call call) throws BackendServer.Fail {
        Accounts.User user = call.user();
        List<HomePlaceDTO> places = new ArrayList<>();
        for (AppPlaceDetailVO place : server.places.ownedBy(user)) {
            List<Devices.Sensor> sensors = server.devices.inPlace(place.getId());
            HomePlaceDTO home = new HomePlaceDTO();
            home.setPlaceId(place.getId());
            home.setPlaceName(place.getPlaceName());
            home.setPlaceAddress(place.getAddress());
            home.setGpsLat(place.getGpsLat());
            home.setGpsLong(place.getGpsLong());
            home.setEquipmentCount(sensors.size());
            home.setEquipmentStatus(Devices.summary(sensors));
            places.add(home);
        }
        HomeVO home = new HomeVO();
        home.setHasPlace(!places.isEmpty());
        home.setPlaceList(places);
        home.setStatus(Devices.summary(server.devices.ofUser(user)));
        return home;
    }

    /**
     * The count of the user's sensors not yet acknowledged.
     */
    private Object tips(BackendServer.Call call) throws BackendServer.Fail {
        int count = 0;
        for (Devices.Sensor sensor : server.devices.ofUser(call.user())) {
            count += sensor.acknowledged ? 0 : 1;
        }
        return count;
    }

    private Object acknowledge(BackendServer.Call call) throws BackendServer.Fail {
        for (Devices.Sensor sensor : server.devices.ofUser(call.user())) {
            sensor.acknowledged = true;
        }
        return true;
    }

    /**
     * The first of the user's sensors in fire, else the first in a fault; none gives no result.
     */
    private Object alarmingSensor(BackendServer.Call call) throws BackendServer.Fail {
        Devices.Sensor fault = null;
        for (Devices.Sensor sensor : server.devices.ofUser(call.user())) {
            if (sensor.isFire()) {
                return server.devices.detail(sensor);
            }
            if (fault == null && sensor.isFault()) {
                fault = sensor;
            }
        }
        return fault == null ? null : server.devices.detail(fault);
    }

    /**
     * The weather of the city (or, without one, the province) as the feed last gave it.
     */
    private Object weather(BackendServer.Call call) throws BackendServer.Fail {
        String city = call.field("cityCn") != null ? call.field("cityCn") : call.field("provinceCn");
        WeatherAirDataDTO found = city == null ? null : weather.get(city);
        if (found == null) {
            throw new BackendServer.Fail(FacadeEnums.HEWEATHER_UNKNOW_CITYCN);
        }
        return found;
    }
}
