/*
 * The backend stand-in's sensors (see BackendServer): the factory's inventory, the binding to a
 * place, and the state each sensor reports. Statuses go out as the texts of
 * EquipmentMonitorStatusEnum, types as those of EquipmentTypeEnum.
 */
package backend;

import com.zj.fws.common.service.facade.enums.EquipmentMonitorStatusEnum;
import com.zj.fws.common.service.facade.enums.EquipmentStatusEnum;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

class Devices {

    static final String NORMAL = EquipmentMonitorStatusEnum.NORMAL.getCode();
    static final String FIRE = EquipmentMonitorStatusEnum.FIRE.getCode();
    static final String OFFLINE = EquipmentMonitorStatusEnum.OFFLINE.getCode();
    private static final List<String> FAULTS = Arrays.asList("3", "4", "6", "9");

    private final BackendServer server;
    final List<Sensor> sensors = new ArrayList<>();

    static class Sensor {
        final String imei;
        final String typeCode;
        EquipmentStatusEnum inventory = EquipmentStatusEnum.IN_LIBRARY;
        Long placeId;
        String installAddress;
        String monitorCode = NORMAL;
        Date lastOnlineTime;
        Date alarmTime;
        boolean acknowledged;

        Sensor(String imei, String typeCode) {
            this.imei = imei;
            this.typeCode = typeCode;
        }

        boolean isFire() {
            return FIRE.equals(monitorCode);
        }

        boolean isFault() {
            return FAULTS.contains(monitorCode);
        }
    }

    Devices(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, BackendServer.Handler> handlers) {
    }

    void reset() {
        sensors.clear();
    }

    Sensor byImei(String imei) {
        for (Sensor sensor : sensors) {
            if (sensor.imei.equals(imei)) {
                return sensor;
            }
        }
        return null;
    }

    List<Sensor> inPlace(Long placeId) {
        List<Sensor> found = new ArrayList<>();
        for (Sensor sensor : sensors) {
            if (placeId.equals(sensor.placeId)) {
                found.add(sensor);
            }
        }
        return found;
    }

    List<Sensor> ofUser(Accounts.User user) {
        List<Sensor> found = new ArrayList<>();
        for (AppPlaceDetailVO place : server.places.ownedBy(user)) {
            found.addAll(inPlace(place.getId()));
        }
        return found;
    }

    void bind(Sensor sensor, Long placeId, String installAddress) {
        sensor.placeId = placeId;
        sensor.installAddress = installAddress;
        sensor.inventory = EquipmentStatusEnum.ASSOCIATION;
        sensor.monitorCode = NORMAL;
        sensor.lastOnlineTime = new Date();
        sensor.acknowledged = false;
    }

    /**
     * The state a sensor reports; a sensor that reports is online, so an offline one keeps its
     * last online time.
     */
    void report(Sensor sensor, String monitorCode) {
        sensor.monitorCode = monitorCode;
        if (!OFFLINE.equals(monitorCode)) {
            sensor.lastOnlineTime = new Date();
        }
        if (sensor.isFire() || sensor.isFault()) {
            sensor.alarmTime = new Date();
        }
    }

    private static final String[] SUMMARY = {EquipmentMonitorStatusEnum.NORMAL.getMsg(),
            EquipmentMonitorStatusEnum.OFFLINE.getMsg(), EquipmentMonitorStatusEnum.MALFUNCTION.getMsg(),
            EquipmentMonitorStatusEnum.FIRE.getMsg()};

    private static int rank(Sensor sensor) {
        return sensor.isFire() ? 3 : sensor.isFault() ? 2 : OFFLINE.equals(sensor.monitorCode) ? 1 : 0;
    }

    /**
     * The worst of the sensors' states, as the app's four: 火警, then 故障, 离线 and 正常; null
     * without sensors.
     */
    static String summary(List<Sensor> sensors) {
        int worst = -1;
        for (Sensor sensor : sensors) {
            worst = Math.max(worst, rank(sensor));
        }
        return worst < 0 ? null : SUMMARY[worst];
    }
}
