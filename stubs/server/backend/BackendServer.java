/*
 * Stand-in for the app's backend (its server can't be had here): an HTTP server on 127.0.0.1
 * that serves the app/...json paths of the app's ApiService with the facade's Response envelope,
 * keeps its state in memory and computes every answer from it. A session cookie set at login
 * names the user afterwards. The SMS gateway, the devices, the weather feed and the publisher are
 * outside it: a run plays their part through this object's public methods.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zj.fws.common.service.facade.constant.ResponseConstants.FacadeEnums;
import com.zj.fws.common.service.facade.enums.EquipmentStatusEnum;
import com.zj.fws.common.service.facade.enums.NMTypeEnum;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.zj.fws.common.service.facade.model.Response;
import com.zj.fws.common.service.facade.model.WeatherAirDataDTO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {

    static final long SESSION_TIMEOUT = TimeUnit.DAYS.toMillis(7);

    private static BackendServer shared;

    final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
            .create();
    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private boolean holding;
    final Accounts accounts = new Accounts(this);
    final Places places = new Places(this);
    final Devices devices = new Devices(this);
    final Home home = new Home(this);
    final Notices notices = new Notices(this);

    /**
     * An answer other than success, with the facade's code and texts.
     */
    static class Fail extends Exception {
        final FacadeEnums facade;

        Fail(FacadeEnums facade) {
            super(facade.getMsg());
            this.facade = facade;
        }
    }

    interface Handler {
        Object handle(Call call) throws Fail;
    }

    static class Session {
        final long userId;
        long lastAccess = System.currentTimeMillis();

        Session(long userId) {
            this.userId = userId;
        }
    }

    /**
     * One request: its form fields, its session and, after login, the cookie to set.
     */
    class Call {
        final Map<String, String> form;
        final String sessionId;
        String setCookie;

        Call(Map<String, String> form, String sessionId) {
            this.form = form;
            this.sessionId = sessionId;
        }

        String field(String name) {
            String value = form.get(name);
            return value == null || value.isEmpty() ? null : value;
        }

        /**
         * The form's fields as the DTO they were sent from.
         */
        <T> T as(Class<T> type) {
            return gson.fromJson(gson.toJsonTree(form), type);
        }

        Long longField(String name) {
            String value = field(name);
            return value == null ? null : Long.valueOf(value);
        }

        /**
         * The session's user; a request without a live session answers SESSION_INVALID.
         */
        Accounts.User user() throws Fail {
            Session session = sessionId == null ? null : sessions.get(sessionId);
            if (session == null || System.currentTimeMillis() - session.lastAccess > SESSION_TIMEOUT) {
                throw new Fail(FacadeEnums.SESSION_INVALID);
            }
            session.lastAccess = System.currentTimeMillis();
            return accounts.byId(session.userId);
        }

        void startSession(Accounts.User user) {
            String id = UUID.randomUUID().toString().replace("-", "");
            sessions.put(id, new Session(user.id));
            setCookie = "JSESSIONID=" + id + "; Path=/";
        }

        void endSession() {
            sessions.remove(sessionId);
        }
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/api/", this::serve);
        http.start();
        accounts.register(handlers);
        places.register(handlers);
        devices.register(handlers);
        home.register(handlers);
        notices.register(handlers);
    }

    /**
     * The one server of this run; a test resets it before use.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = new BackendServer();
        }
        return shared;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    /**
     * Forgets every user, session, code and record.
     */
    public synchronized void reset() {
        sessions.clear();
        accounts.reset();
        places.reset();
        devices.reset();
        home.reset();
        notices.reset();
    }

    /**
     * Ends every session, as when they time out.
     */
    public synchronized void expireSessions() {
        sessions.clear();
    }

    /**
     * The last SMS code sent to the phone for the type, as the user reads it.
     */
    public synchronized String lastSmsCode(String phone, int smsType) {
        return accounts.lastSmsCode(phone, smsType);
    }

    /**
     * The user with the phone as the server keeps it, or null.
     */
    public synchronized AppUserDTO user(String phone) {
        Accounts.User user = accounts.byPhone(phone);
        return user == null ? null : user.toDto();
    }

    /**
     * A place of the user with the phone, as the places screens would add it.
     */
    public synchronized long addPlace(String ownerPhone, String placeName, String address, double gpsLat, double gpsLong) {
        AppPlaceDetailVO place = new AppPlaceDetailVO();
        place.setPlaceName(placeName);
        place.setAddress(address);
        place.setGpsLat(String.valueOf(gpsLat));
        place.setGpsLong(String.valueOf(gpsLong));
        place.setOwnerPhone(ownerPhone);
        return places.add(accounts.byPhone(ownerPhone).id, place).getId();
    }

    /**
     * A sensor the factory made (its EquipmentTypeEnum code), in the inventory state.
     */
    public synchronized void stock(String imei, String typeCode, EquipmentStatusEnum inventory) {
        Devices.Sensor sensor = new Devices.Sensor(imei, typeCode);
        sensor.inventory = inventory;
        devices.sensors.add(sensor);
    }

    /**
     * A sensor the factory made, bound to the place at the position, as adding it would.
     */
    public synchronized void addSensor(long placeId, String imei, String typeCode, String installAddress) {
        stock(imei, typeCode, EquipmentStatusEnum.OUTPUT);
        devices.bind(devices.byImei(imei), placeId, installAddress);
    }

    /**
     * A sensor reports its state: an EquipmentMonitorStatusEnum code.
     */
    public synchronized void report(String imei, String monitorCode) {
        devices.report(devices.byImei(imei), monitorCode);
    }

    /**
     * A system notice from the publisher, for every user.
     */
    public synchronized void publishNotice(String title, String content) {
        notices.publish(null, NMTypeEnum.NOTICE.getCode(), title, content);
    }

    /**
     * What the weather feed gives for a city.
     */
    public synchronized void setWeather(String city, String tmp, String condTxt, String aqi, String qlty) {
        WeatherAirDataDTO data = new WeatherAirDataDTO();
        data.setTmp(tmp);
        data.setCondTxt(condTxt);
        data.setAqi(aqi);
        data.setQlty(qlty);
        home.weather.put(city, data);
    }

    /**
     * A new Android version from the publisher, with its package file; level "1" forces it.
     */
    public synchronized void publishVersion(String versionNumber, String version, String updateLevel, String desc, byte[] apk) {
        AppVersionDTO dto = new AppVersionDTO();
        dto.setAppType("android");
        dto.setVersionNumber(versionNumber);
        dto.setVersion(version);
        dto.setUpdateLevel(updateLevel);
        dto.setVersionDesc(desc);
        dto.setInstallPackagePath(baseUrl() + "app/package/app-" + versionNumber + ".apk");
        home.version = dto;
        home.versionPackage = apk;
    }

    /**
     * Keeps the answers back, as a slow network does, until releaseAnswers.
     */
    public synchronized void holdAnswers() {
        holding = true;
    }

    public synchronized void releaseAnswers() {
        holding = false;
        notifyAll();
    }

    /**
     * Whether a request has arrived and is not answered yet.
     */
    public boolean answering() {
        return inFlight.get() > 0;
    }

    /**
     * Waits until no request is being answered.
     */
    public void awaitIdle() throws InterruptedException {
        while (inFlight.get() > 0) {
            Thread.sleep(10);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        try {
            if (path.equals("terms.json") || path.equals("help.json")) {
                String query = exchange.getRequestURI().getQuery();
                String title = path.equals("terms.json") ? "隐私条款" : "常见问题 " + (query == null ? "" : query.replace("q=", ""));
                reply(exchange, "text/html; charset=utf-8", "<html><body><h1>" + title + "</h1></body></html>");
                return;
            }
            if (path.startsWith("app/package/") && home.versionPackage != null) {
                exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
                exchange.sendResponseHeaders(200, home.versionPackage.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(home.versionPackage);
                }
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null || !"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            Call call = new Call(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)),
                    sessionId(exchange.getRequestHeaders().get("Cookie")));
            Response<Object> response = new Response<>();
            synchronized (this) {
                try {
                    while (holding) {
                        wait();
                    }
                    response.setResult(handler.handle(call));
                } catch (Fail fail) {
                    response.setFacade(fail.facade);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            if (call.setCookie != null) {
                exchange.getResponseHeaders().add("Set-Cookie", call.setCookie);
            }
            reply(exchange, "application/json; charset=utf-8", gson.toJson(response));
        } finally {
            exchange.close();
            inFlight.decrementAndGet();
        }
    }

    private static void reply(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * The app sends each stored Set-Cookie value as its own Cookie header, attributes included.
     */
    private static String sessionId(List<String> cookieHeaders) {
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String part : header.split(";")) {
                    String cookie = part.trim();
                    if (cookie.startsWith("JSESSIONID=")) {
                        return cookie.substring("JSESSIONID=".length());
                    }
                }
            }
        }
        return null;
    }
}
