/*
 * The backend stand-in's users and SMS codes (see BackendServer): registration by SMS code,
 * password login with its failure limit, and the session user's profile.
 */
package backend;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.constant.ResponseConstants.FacadeEnums;
import com.zj.fws.common.service.facade.model.AppUserDTO;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

class Accounts {

    /**
     * An 11-digit mainland mobile number: it starts with 1, then a digit from 3 to 9, then nine
     * more digits. For example, 13812345678 matches and 12812345678 does not.
     */
    private static final String MOBILE_PHONE = "^1[3-9]\\d{9}$";
    /**
     * A code for the same phone and type can't be sent again within this interval.
     */
    private static final long SMS_INTERVAL = TimeUnit.SECONDS.toMillis(60);
    /**
     * The facade constant is in minutes; checkCode compares this value with elapsed milliseconds.
     */
    private static final long CODE_VALIDITY = TimeUnit.MINUTES.toMillis(ResponseConstants.CHECKCODE_MAX_INACTIVE_INTERVAL_IN_MINUTES);

    private final BackendServer server;
    private final Random random = new Random();
    /**
     * Users are never removed except by reset, so the ids handed out as size + 1 run 1, 2, 3 and
     * stay unique.
     */
    private final List<User> users = new ArrayList<>();
    /**
     * Pending codes are keyed "phone/type", for example "13812345678/2". Each key holds one code,
     * and a newly sent code replaces the old one.
     */
    private final Map<String, SmsCode> codes = new HashMap<>();

    /**
     * failCount counts wrong passwords on the calendar day in failDate; login reads and updates
     * both.
     */
    static class User {
        final long id;
        String mobilePhone;
        String password;
        String trueName;
        String gender;
        int failCount;
        LocalDate failDate;

        User(long id, String mobilePhone) {
            this.id = id;
            this.mobilePhone = mobilePhone;
        }

        /**
         * The phone fills both mobilePhone and phoneNumber. The password is never copied into the
         * DTO.
         */
        AppUserDTO toDto() {
            AppUserDTO dto = new AppUserDTO();
            dto.setId(id);
            dto.setMobilePhone(mobilePhone);
            dto.setPhoneNumber(mobilePhone);
            dto.setTrueName(trueName);
            dto.setGender(gender);
            return dto;
        }
    }

    /**
     * sentAt is stamped when the code is created; it drives both the resend interval and expiry.
     */
    private static class SmsCode {
        final String code;
        final long sentAt = System.currentTimeMillis();

        SmsCode(String code) {
            this.code = code;
        }
    }

    Accounts(BackendServer server) {
        this.server = server;
    }

    /**
     * Handlers that call call.user() answer SESSION_INVALID without a live session. Logout does so
     * before ending the session, so a dead session is reported, not silently ignored. checkVcode
     * checks a type "1" code sent to the session user's own phone.
     */
    void register(Map<String, BackendServer.Handler> handlers) {
        handlers.put("app/sendSms.json", this::sendSms);
        handlers.put("app/codeLogin.json", this::codeLogin);
        handlers.put("app/login.json", this::login);
        handlers.put("app/user/getUserInfo.json", call -> call.user().toDto());
        handlers.put("app/setPassWord.json", this::setPassword);
        handlers.put("app/user/updateUserInfo.json", this::updateUser);
        handlers.put("app/checkVcode.json", call -> {
            checkCode(call.user().mobilePhone, "1", call.field("vcode"));
            return null;
        });
        handlers.put("app/updateMobilePhone.json", this::updatePhone);
        handlers.put("app/logout.json", call -> {
            call.user();
            call.endSession();
            return null;
        });
    }

    void reset() {
        users.clear();
        codes.clear();
    }

    /**
     * Linear scan; null when no user has the id.
     */
    User byId(long id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    User byPhone(String phone) {
        for (User user : users) {
            if (user.mobilePhone.equals(phone)) {
                return user;
            }
        }
        return null;
    }

    /**
     * The int type forms the same key as the smsType text sendSms received, so type 2 reads the
     * "…/2" entry.
     */
    String lastSmsCode(String phone, int smsType) {
        SmsCode code = codes.get(phone + "/" + smsType);
        return code == null ? null : code.code;
    }

    /**
     * The type only has to be present; its value isn't checked, so any text makes its own key.
     */
    private Object sendSms(BackendServer.Call call) throws BackendServer.Fail {
        String phone = call.field("mobilePhone");
        String type = call.field("smsType");
        if (phone == null || !phone.matches(MOBILE_PHONE) || type == null) {
            throw new BackendServer.Fail(FacadeEnums.E_C_INPUT_INVALID);
        }
        SmsCode last = codes.get(phone + "/" + type);
        // Only a code still in the map blocks a resend. A code used up by checkCode is removed and
        // no longer counts.
        if (last != null && System.currentTimeMillis() - last.sentAt < SMS_INTERVAL) {
            throw new BackendServer.Fail(FacadeEnums.E_C_REPEAT_SUBMIT);
        }
        // Zero-padded to six digits: a draw of 4217 becomes "004217".
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, new SmsCode(code));
        // Printing to standard output plays the part of the SMS gateway.
        System.out.println("[backend] SMS to " + phone + " (type " + type + "): " + code);
        return null;
    }

    /**
     * Checks and uses up the code sent to the phone for the type.
     */
    void checkCode(String phone, String type, String vcode) throws BackendServer.Fail {
        // Checks run in the order empty, wrong, expired. The code is removed only on success, so a
        // wrong or expired attempt leaves it in place.
        if (vcode == null) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_VCODE_EMPTY);
        }
        SmsCode code = codes.get(phone + "/" + type);
        if (code == null || !code.code.equals(vcode)) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_VCODE_ERROR);
        }
        // The comparison is strict, so a code exactly CODE_VALIDITY old still passes.
        if (System.currentTimeMillis() - code.sentAt > CODE_VALIDITY) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_VCODE_TIMEOUT);
        }
        codes.remove(phone + "/" + type);
    }

    /**
     * Logs in with a type "2" code and creates the user on first use. The new user has no
     * password, so password login answers UNSETPASSWORD until setPassword runs. A missing phone
     * looks up the key "null/2" and answers VCODE_ERROR.
     */
    private Object codeLogin(BackendServer.Call call) throws BackendServer.Fail {
        String phone = call.field("mobilePhone");
        checkCode(phone, "2", call.field("vcode"));
        User user = byPhone(phone);
        if (user == null) {
            user = new User(users.size() + 1, phone);
            users.add(user);
        }
        // Clearing the count lets a code login lift the daily password lockout.
        user.failCount = 0;
        call.startSession(user);
        return user.toDto();
    }

    /**
     * Changes the session user's name or gender, whichever is sent.
     */
    private Object updateUser(BackendServer.Call call) throws BackendServer.Fail {
        User user = call.user();
        if (call.field("trueName") != null) {
            user.trueName = call.field("trueName");
        }
        if (call.field("gender") != null) {
            user.gender = call.field("gender");
        }
        return true;
    }

    /**
     * Moves the session user to the new phone, with the code sent to that phone.
     */
    private Object updatePhone(BackendServer.Call call) throws BackendServer.Fail {
        User user = call.user();
        String phone = call.field("mobilePhone");
        if (phone == null || !phone.matches(MOBILE_PHONE)) {
            throw new BackendServer.Fail(FacadeEnums.E_C_INPUT_INVALID);
        }
        // The code is used up before the duplicate check, so a phone that is already taken still
        // consumes it. Moving to the user's own current phone finds that same user and answers
        // LOGIN_USERINFO_REPEAT.
        checkCode(phone, "1", call.field("vcode"));
        if (byPhone(phone) != null) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_USERINFO_REPEAT);
        }
        user.mobilePhone = phone;
        return true;
    }

    /**
     * Sets the session user's password digest.
     */
    private Object setPassword(BackendServer.Call call) throws BackendServer.Fail {
        User user = call.user();
        String password = call.field("password");
        // The sent mobilePhone must equal the session user's phone; otherwise the answer is
        // INPUT_INVALID.
        if (password == null || !user.mobilePhone.equals(call.field("mobilePhone"))) {
            throw new BackendServer.Fail(FacadeEnums.E_C_INPUT_INVALID);
        }
        user.password = password;
        user.failCount = 0;
        return null;
    }

    private Object login(BackendServer.Call call) throws BackendServer.Fail {
        String phone = call.field("mobilePhone");
        String password = call.field("password");
        if (phone == null || password == null) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_USERID_OR_PASSWORD_EMPTY);
        }
        User user = byPhone(phone);
        if (user == null) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_USERINFO_NOT_EXISTS);
        }
        if (user.password == null) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_USERINFO_UNSETPASSWORD);
        }
        LocalDate today = LocalDate.now();
        // The lockout is checked before the password, so once today's count reaches the limit,
        // even the right password is refused until the date changes.
        if (today.equals(user.failDate) && user.failCount >= ResponseConstants.PASS_ERROR_LIMIT_COUNT) {
            throw new BackendServer.Fail(FacadeEnums.LOGIN_USERINFO_LIMIT_OF_TIMES);
        }
        if (!user.password.equals(password)) {
            // The count restarts on a new day. For example, four failures yesterday and one today
            // give 1, not 5.
            user.failCount = today.equals(user.failDate) ? user.failCount + 1 : 1;
            user.failDate = today;
            throw new BackendServer.Fail(FacadeEnums.LOGIN_USERID_OR_PASSWORD_INVALID);
        }
        // A successful login clears the count, though failDate keeps its last value.
        user.failCount = 0;
        call.startSession(user);
        return user.toDto();
    }
}
