/*
 * The backend stand-in's sensors (see BackendServer): the factory's inventory, the binding to a
 * place, and the state each sensor reports. Statuses go out as the texts of
 * EquipmentMonitorStatusEnum, types as those of EquipmentTypeEnum.
 */
package backend;

import com.zj.fws.common.service.facade.constant.ResponseConstants.FacadeEnums;
import com.zj.fws.common.service.facade.enums.EquipmentMonitorStatusEnum;
import com.zj.fws.common.service.facade.enums.EquipmentStatusEnum;
import com.zj.fws.common.service.facade.enums.EquipmentTypeEnum;
import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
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
        handlers.put("app/equipment/placeEquipList.json", this::placeCounts);
        handlers.put("app/equipment/equipmentList.json", this::page);
        handlers.put("app/place/peList.json", this::page);
        handlers.put("app/equipment/equipmentDetail.json", call -> detail(owned(call)));
        handlers.put("app/reset.json", this::reset);
        handlers.put("app/equipment/checkimei.json", this::check);
        handlers.put("app/equipment/add.json", this::add);
    }

    /**
     * Each of the session user's places with its counts of sensors by state.
     */
    private Object placeCounts(BackendServer.Call call) throws BackendServer.Fail {
        List<AppPalceEquipmentDTO> list = new ArrayList<>();
        for (AppPlaceDetailVO place : server.places.ownedBy(call.user())) {
            AppPalceEquipmentDTO counts = new AppPalceEquipmentDTO();
            counts.setPlaceId(place.getId());
            counts.setPlaceName(place.getPlaceName());
            counts.setPlaceAddress(place.getAddress());
            long fire = 0, fault = 0, offline = 0, normal = 0;
            for (Sensor sensor : inPlace(place.getId())) {
                if (sensor.isFire()) {
                    fire++;
                } else if (sensor.isFault()) {
                    fault++;
                } else if (OFFLINE.equals(sensor.monitorCode)) {
                    offline++;
                } else {
                    normal++;
                }
            }
            counts.setFireCount(fire);
            counts.setMalfunctionCount(fault);
            counts.setOffLineCount(offline);
            counts.setNormalCount(normal);
            list.add(counts);
        }
        return list;
    }

    /**
     * A page of the sensors of one of the session user's places.
     */
    private Object page(BackendServer.Call call) throws BackendServer.Fail {
        AppPlaceDetailVO place = server.places.byId(call.longField("param.placeId"));
        if (place == null || place.getOwnerId() != call.user().id) {
            throw new BackendServer.Fail(FacadeEnums.FAIL);
        }
        PageQuery<AppEquipmentMotinorDTO> query = new PageQuery<>();
        query.setPageSize(Integer.parseInt(call.field("pageSize")));
        query.setPageNumber(Integer.parseInt(call.field("pageNumber")));
        List<Sensor> sensors = inPlace(place.getId());
        List<AppEquipmentMotinorDTO> rows = new ArrayList<>();
        for (int i = query.getStart(); i < sensors.size() && rows.size() < query.getPageSize(); i++) {
            Sensor sensor = sensors.get(i);
            AppEquipmentMotinorDTO row = new AppEquipmentMotinorDTO();
            row.setPlaceId(sensor.placeId);
            row.setEquipmentId(sensor.imei);
            row.setEquipmentType(EquipmentTypeEnum.getMsgByCode(sensor.typeCode));
            row.setEquipmentMonitorStatus(EquipmentMonitorStatusEnum.getMsgByCode(sensor.monitorCode));
            row.setInstallAddress(sensor.installAddress);
            rows.add(row);
        }
        query.setTotal(sensors.size());
        query.setRows(rows);
        return query;
    }

    /**
     * The sensor with the sent id in one of the session user's places.
     */
    private Sensor owned(BackendServer.Call call) throws BackendServer.Fail {
        Sensor sensor = byImei(call.field("equipmentId"));
        AppPlaceDetailVO place = sensor == null || sensor.placeId == null ? null : server.places.byId(sensor.placeId);
        if (place == null || place.getOwnerId() != call.user().id) {
            throw new BackendServer.Fail(FacadeEnums.EQUIPMENTID_NOT_EXIST);
        }
        return sensor;
    }

    /**
     * The sensor with its place, as its detail screen shows it.
     */
    AppEquipmentDetailDTO detail(Sensor sensor) {
        AppPlaceDetailVO place = server.places.byId(sensor.placeId);
        AppEquipmentDetailDTO detail = new AppEquipmentDetailDTO();
        detail.setEquipmentId(sensor.imei);
        detail.setEquipmentType(EquipmentTypeEnum.getMsgByCode(sensor.typeCode));
        detail.setEquipmentStatus(statusText(sensor));
        detail.setInstallAddress(sensor.installAddress);
        detail.setPlaceName(place.getPlaceName());
        detail.setArea(place.getArea());
        detail.setAddress(place.getAddress());
        detail.setOwnerName(place.getOwnerName());
        detail.setOwnerPhone(place.getOwnerPhone());
        detail.setLastOnlineTime(sensor.lastOnlineTime);
        detail.setFaultTime(sensor.isFault() ? sensor.alarmTime : null);
        return detail;
    }

    /**
     * Ends a fire alarm: the sensor is normal again.
     */
    private Object reset(BackendServer.Call call) throws BackendServer.Fail {
        Sensor sensor = owned(call);
        if (sensor.isFire()) {
            report(sensor, NORMAL);
        }
        return null;
    }

    /**
     * A scanned sensor that can be bound: one the factory made, in stock and not in another
     * user's place. The session user's own sensor answers EQUIPMENTID_EXIST_OWNPLACE unless moving
     * it is allowed.
     */
    private Sensor addable(BackendServer.Call call, boolean allowOwn) throws BackendServer.Fail {
        Sensor sensor = byImei(call.field("equipmentId"));
        if (sensor == null) {
            throw new BackendServer.Fail(FacadeEnums.EQUIPMENTID_NOT_EXIST);
        }
        if (sensor.inventory == EquipmentStatusEnum.RETURN || sensor.inventory == EquipmentStatusEnum.CANCELLATION) {
            throw new BackendServer.Fail(FacadeEnums.EQUIPMENT_STATUS_ERROR);
        }
        AppPlaceDetailVO place = sensor.placeId == null ? null : server.places.byId(sensor.placeId);
        if (place != null && place.getOwnerId() != call.user().id) {
            throw new BackendServer.Fail(FacadeEnums.EQUIPMENTID_EXIST_OTHERPLACE);
        }
        if (place != null && !allowOwn) {
            throw new BackendServer.Fail(FacadeEnums.EQUIPMENTID_EXIST_OWNPLACE);
        }
        return sensor;
    }

    private Object check(BackendServer.Call call) throws BackendServer.Fail {
        addable(call, false);
        return true;
    }

    /**
     * Binds the sensor to one of the session user's places at the install position.
     */
    private Object add(BackendServer.Call call) throws BackendServer.Fail {
        Sensor sensor = addable(call, true);
        AppPlaceDetailVO place = server.places.byId(call.longField("placeId"));
        if (place == null || place.getOwnerId() != call.user().id || call.field("installAddress") == null) {
            throw new BackendServer.Fail(FacadeEnums.E_C_INPUT_INVALID);
        }
        bind(sensor, place.getId(), call.field("installAddress"));
        return true;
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
        boolean wasAlarming = sensor.isFire() || sensor.isFault();
        sensor.monitorCode = monitorCode;
        if (!OFFLINE.equals(monitorCode)) {
            sensor.lastOnlineTime = new Date();
        }
        if (sensor.isFire() || sensor.isFault()) {
            sensor.alarmTime = new Date();
        }
        server.notices.stateChanged(sensor, wasAlarming);
    }

    static String statusText(Sensor sensor) {
        return EquipmentMonitorStatusEnum.getMsgByCode(sensor.monitorCode);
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
