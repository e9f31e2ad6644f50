/*
 * The backend stand-in's messages and alarm history (see BackendServer): the publisher's system
 * notices, the messages and history records the server writes when a sensor reports fire, a fault
 * or recovery, and the fire detail for the sirens screen.
 */
package backend;

import com.zj.fws.common.service.facade.constant.ResponseConstants.FacadeEnums;
import com.zj.fws.common.service.facade.enums.EquipmentTypeEnum;
import com.zj.fws.common.service.facade.enums.NMTypeEnum;
import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.zj.fws.common.service.facade.model.FwsEquipmentLogDTO;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Notices {

    private final BackendServer server;
    private final List<Message> messages = new ArrayList<>();
    private final List<Log> logs = new ArrayList<>();

    private static class Message {
        final long id;
        final Long userId;
        final String type;
        final String title;
        final String content;
        final Date sendTime = new Date();
        final Set<Long> readBy = new HashSet<>();

        Message(long id, Long userId, String type, String title, String content) {
            this.id = id;
            this.userId = userId;
            this.type = type;
            this.title = title;
            this.content = content;
        }
    }

    private static class Log {
        final long userId;
        final Devices.Sensor sensor;
        final String logType;
        final Date time = new Date();

        Log(long userId, Devices.Sensor sensor, String logType) {
            this.userId = userId;
            this.sensor = sensor;
            this.logType = logType;
        }
    }

    Notices(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, BackendServer.Handler> handlers) {
        handlers.put("app/message/messageList.json", this::messagePage);
        handlers.put("app/message/updateById.json", call -> {
            message(call).readBy.add(call.user().id);
            return true;
        });
        handlers.put("app/message/detail.json", call -> dto(message(call), call.user()));
        handlers.put("app/getHistoricalecord.json", this::historyPage);
        handlers.put("app/getFireDetail.json", this::fireDetail);
    }

    void reset() {
        messages.clear();
        logs.clear();
    }

    Message publish(Long userId, String type, String title, String content) {
        Message message = new Message(messages.size() + 1, userId, type, title, content);
        messages.add(message);
        return message;
    }

    /**
     * What the backend writes when a sensor's state changes: the history record and the owner's
     * message, fire ("F"), fault ("M") or recovery ("R").
     */
    void stateChanged(Devices.Sensor sensor, boolean wasAlarming) {
        AppPlaceDetailVO place = server.places.byId(sensor.placeId);
        if (place == null) {
            return;
        }
        String where = place.getPlaceName() + sensor.installAddress + "的" + EquipmentTypeEnum.getMsgByCode(sensor.typeCode);
        if (sensor.isFire()) {
            logs.add(new Log(place.getOwnerId(), sensor, "fire"));
            publish(place.getOwnerId(), NMTypeEnum.FIRE.getCode(), "火警消息", where + "发生火警，请立即处理");
        } else if (sensor.isFault()) {
            logs.add(new Log(place.getOwnerId(), sensor, "fault"));
            publish(place.getOwnerId(), NMTypeEnum.MESSAGE.getCode(), "故障消息", where + "发生故障：" + Devices.statusText(sensor));
        } else if (wasAlarming) {
            publish(place.getOwnerId(), NMTypeEnum.RECOVER.getCode(), "恢复消息", where + "已恢复正常");
        }
    }

    private Message message(BackendServer.Call call) throws BackendServer.Fail {
        Long id = call.longField("id");
        Accounts.User user = call.user();
        for (Message message : messages) {
            if (id != null && message.id == id && (message.userId == null || message.userId == user.id)) {
                return message;
            }
        }
        throw new BackendServer.Fail(FacadeEnums.FAIL);
    }

    private static NoticeMessageDTO dto(Message message, Accounts.User user) {
        NoticeMessageDTO dto = new NoticeMessageDTO();
        dto.setId(message.id);
        dto.setNmType(message.userId == null ? NMTypeEnum.NOTICE.getCode() : NMTypeEnum.MESSAGE.getCode());
        dto.setMessageType(message.type);
        dto.setTitle(message.title);
        dto.setContent(message.content);
        dto.setSendTime(message.sendTime);
        dto.setHasRead(message.readBy.contains(user.id) ? "Y" : "N");
        dto.setMobilePhone(user.mobilePhone);
        return dto;
    }

    private static <T> PageQuery<T> page(BackendServer.Call call, List<T> newestLast) {
        PageQuery<T> query = new PageQuery<>();
        query.setPageSize(Integer.parseInt(call.field("pageSize")));
        query.setPageNumber(Integer.parseInt(call.field("pageNumber")));
        List<T> rows = new ArrayList<>();
        for (int i = newestLast.size() - 1 - query.getStart(); i >= 0 && rows.size() < query.getPageSize(); i--) {
            rows.add(newestLast.get(i));
        }
        query.setTotal(newestLast.size());
        query.setRows(rows);
        return query;
    }

    /**
     * System notices ("N") or the user's own messages ("M"), newest first.
     */
    private Object messagePage(BackendServer.Call call) throws BackendServer.Fail {
        Accounts.User user = call.user();
        boolean system = NMTypeEnum.NOTICE.getCode().equals(call.field("param.nmType"));
        List<NoticeMessageDTO> found = new ArrayList<>();
        for (Message message : messages) {
            if (system ? message.userId == null : message.userId != null && message.userId == user.id) {
                found.add(dto(message, user));
            }
        }
        return page(call, found);
    }

    /**
     * The user's fire or fault records, newest first.
     */
    private Object historyPage(BackendServer.Call call) throws BackendServer.Fail {
        Accounts.User user = call.user();
        List<FwsEquipmentLogDTO> found = new ArrayList<>();
        for (Log log : logs) {
            if (log.userId == user.id && log.logType.equals(call.field("param.logType"))) {
                FwsEquipmentLogDTO dto = new FwsEquipmentLogDTO();
                dto.setEquipmentId(log.sensor.imei);
                dto.setEquipmentType(EquipmentTypeEnum.getMsgByCode(log.sensor.typeCode));
                dto.setInstallAddress(log.sensor.installAddress);
                dto.setPlaceId(log.sensor.placeId);
                dto.setLogType(log.logType);
                dto.setMobilePhone(user.mobilePhone);
                dto.setTime(log.time.getTime() / 1000);
                dto.setReceiveTime(log.time);
                found.add(dto);
            }
        }
        return page(call, found);
    }

    /**
     * The user's place with a sensor in fire, with its distance in metres from the phone when
     * the phone's position is sent.
     */
    private Object fireDetail(BackendServer.Call call) throws BackendServer.Fail {
        for (Devices.Sensor sensor : server.devices.ofUser(call.user())) {
            if (sensor.isFire()) {
                AppPlaceDetailVO place = server.places.byId(sensor.placeId);
                FireDetailDTO detail = new FireDetailDTO();
                detail.setEquipmentId(sensor.imei);
                detail.setInstallAddress(sensor.installAddress);
                detail.setPlaceName(place.getPlaceName());
                detail.setPlaceAddress(place.getAddress());
                detail.setGpsLat(place.getGpsLat());
                detail.setGpsLong(place.getGpsLong());
                detail.setFireTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(sensor.alarmTime));
                if (call.field("gpsLat") != null && call.field("gpsLong") != null) {
                    detail.setDist(String.valueOf(Math.round(distance(Double.parseDouble(call.field("gpsLat")),
                            Double.parseDouble(call.field("gpsLong")), Double.parseDouble(place.getGpsLat()),
                            Double.parseDouble(place.getGpsLong())))));
                }
                return detail;
            }
        }
        return null;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
