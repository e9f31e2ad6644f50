/*
 * Runs login end to end against the backend from AppRun: SMS code login and its countdown, input
 * checks, password login with its errors and lockout, starting again through the splash screen
 * with a saved or expired session, the area code picker, the privacy page and the double back
 * press. setUp starts the backend and opens a fresh LoginActivity. Tests that change the server's
 * user state rebuild login afterwards, so the screen starts from that state. AppRun.until waits
 * for answers, and AppRun.wait lets countdowns and time windows run out.
 */
package com.solbenix.app.biz;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solbenix.app.AppRun;
import com.solbenix.app.R;
import com.solbenix.app.biz.login.LoginActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.biz.phonearea.PhoneAreaActivity;
import com.solbenix.app.biz.splash.SplashActivity;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.utils.DigestUtils;
import com.solbenix.app.widget.webview.WebViewActivity;
import com.zj.fws.common.service.facade.model.AppUserDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String PHONE = "13800138000";
    private BackendServer server;
    /**
     * Reassigned by tests that need the screen built after the server state changes.
     */
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    private void sendCode(String phone) {
        AppRun.type(login, R.id.et_phone, phone);
        AppRun.click(login, R.id.tv_send_code);
    }

    private void submit() {
        AppRun.click(login, R.id.btn_login);
    }

    private void passwordLogin(String phone, String password) {
        // Switches to the password tab before filling the fields.
        AppRun.click(login, R.id.tab_password);
        AppRun.type(login, R.id.et_phone, phone);
        AppRun.type(login, R.id.et_password, password);
        submit();
    }

    /**
     * A user with a password set through the app: registered by SMS code, then the password.
     */
    private void userWithPassword(String password) {
        // Logs in by code so the account exists, then sets its password through the API as an MD5
        // digest. blockingSubscribe makes the call finish before the test continues.
        AppRun.login(server, PHONE);
        AppUserDTO user = new AppUserDTO();
        user.setMobilePhone(PHONE);
        user.setPassword(DigestUtils.md5(password.getBytes()));
        ApiClient.getInstance().resetPassword(RequestBodyUtils.toRequestBody(user)).blockingSubscribe();
    }

    @Test
    public void smsCodeLogsInToMain() {
        sendCode(PHONE);
        AppRun.until(() -> ShadowToast.showedToast("验证码已发送"));
        // While the countdown runs, the button shows seconds left and cannot be clicked.
        assertTrue(text(R.id.tv_send_code).endsWith("s 后重新获取"));
        assertFalse(login.findViewById(R.id.tv_send_code).isClickable());

        // Types the code the server recorded for PHONE.
        AppRun.type(login, R.id.et_sms, server.lastSmsCode(PHONE, 2));
        submit();
        AppRun.until(login::isFinishing);

        AppRun.started(MainActivity.class);
        // Success closes login, starts the main screen and keeps the user in UserManager.
        assertEquals(PHONE, UserManager.getInstance().getUser().getMobilePhone());
    }

    @Test
    public void countdownEndsAndTheCodeCanBeAskedAgain() {
        sendCode(PHONE);
        AppRun.until(() -> ShadowToast.showedToast("验证码已发送"));

        // 62 seconds outlasts the countdown, so the label returns and the button can be clicked
        // again.
        AppRun.wait(Duration.ofSeconds(62));

        assertEquals("获取验证码", text(R.id.tv_send_code));
        assertTrue(login.findViewById(R.id.tv_send_code).isClickable());
    }

    @Test
    public void phoneIsCheckedBeforeACodeIsSent() {
        sendCode("");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppRun.wait(Duration.ofSeconds(1));
        sendCode("12345");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // The short number is turned down on the screen, and nothing is recorded for it on the
        // server.
        assertNull(server.lastSmsCode("12345", 2));
    }

    @Test
    public void wrongCodeShowsTheServersTip() {
        sendCode(PHONE);
        AppRun.until(() -> server.lastSmsCode(PHONE, 2) != null);
        // Types a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        AppRun.type(login, R.id.et_sms, "000000".equals(server.lastSmsCode(PHONE, 2)) ? "111111" : "000000");
        submit();
        AppRun.until(() -> ShadowToast.showedToast("验证码输入不正确"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLogsInToMain() {
        userWithPassword("secret66");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        passwordLogin(PHONE, "secret66");
        AppRun.until(login::isFinishing);

        AppRun.started(MainActivity.class);
    }

    @Test
    public void passwordErrors() {
        passwordLogin(PHONE, "123");
        // A password shorter than 6 characters is turned down on the screen, before any request.
        assertEquals("密码为6-20位", ShadowToast.getTextOfLatestToast());

        passwordLogin(PHONE, "secret66");
        // For an unregistered phone, the server's tip appears and the screen shows the SMS code
        // area.
        AppRun.until(() -> ShadowToast.showedToast("您未注册及至APP，请使用手机验证码登录"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_vertify).getVisibility());

        AppRun.login(server, PHONE);
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        passwordLogin(PHONE, "secret66");
        // For a registered phone with no password, a different tip appears, again leading to the
        // SMS code area.
        AppRun.until(() -> ShadowToast.showedToast("您未设置登录密码，请使用手机验证码登录"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_vertify).getVisibility());
    }

    @Test
    public void wrongPasswordsUntilLocked() {
        userWithPassword("secret66");
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (int i = 0; i < 3; i++) {
            // Clearing toasts makes each wait match this attempt's toast rather than an earlier
            // one.
            ShadowToast.reset();
            passwordLogin(PHONE, "wrong666");
            AppRun.until(() -> ShadowToast.showedToast("用户名或密码不正确"));
            assertEquals(View.VISIBLE, login.findViewById(R.id.rl_password).getVisibility());
        }
        // After three wrong tries, even the right password is refused as locked.
        passwordLogin(PHONE, "secret66");
        AppRun.until(() -> ShadowToast.showedToast("错误次数过多，已被锁定，请使用手机验证码登录或明日再试"));
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_vertify).getVisibility());
    }

    @Test
    public void startAgainLogsInWithTheSavedAccount() {
        AppRun.login(server, PHONE);
        // Clears only the in-memory user. The splash screen must restore it from what login saved.
        UserManager.getInstance().setUser(null);
        // Granted up front so the splash screen goes on without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.until(() -> UserManager.getInstance().getUser() != null);
        // Leaves time for the splash delay before the main screen is expected.
        AppRun.wait(Duration.ofSeconds(2));

        AppRun.started(MainActivity.class);
        assertEquals(PHONE, UserManager.getInstance().getUser().getMobilePhone());
    }

    @Test
    public void startAgainWithoutSessionOpensLoginWithThePhone() {
        AppRun.login(server, PHONE);
        // With an expired session, the splash screen closes and opens login with the phone filled
        // in.
        server.expireSessions();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.until(splash::isFinishing);
        AppRun.wait(Duration.ofSeconds(2));

        login = AppRun.opened(LoginActivity.class);
        assertEquals(PHONE, text(R.id.et_phone));
    }

    @Test
    public void sessionEndingReturnsToLogin() {
        AppRun.login(server, PHONE);
        server.expireSessions();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The main screen closes on an expired session and returns to login with a timeout toast.
        AppRun.until(main::isFinishing);

        AppRun.opened(LoginActivity.class);
        assertEquals("登录超时，请重新登录。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneAreaChoiceShowsInTheField() {
        AppRun.click(login, R.id.tv_phone_type);
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        PhoneAreaActivity area = Robolectric.buildActivity(PhoneAreaActivity.class, request.intent).setup().get();

        AppRun.click(area, R.id.rl_hongkong);

        assertTrue(area.isFinishing());
        // The picker's result is handed back to login by hand, and the field then shows the chosen
        // area.
        shadowOf(login).receiveResult(request.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("中国香港 +852", text(R.id.tv_phone_type));
    }

    @Test
    public void privacyTermsOpenTheServersPage() {
        AppRun.click(login, R.id.tv_privacy_policy);
        Intent intent = shadowOf(login).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("隐私条款", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
        // The terms page loads terms.json from the server's base URL.
        assertEquals(server.baseUrl() + "terms.json", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void backAsksForASecondPress() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        ShadowToast.reset();
        // After 2.1 seconds the first press no longer counts, so the next press shows the toast
        // again instead of closing.
        AppRun.wait(Duration.ofMillis(2100));
        assertTrue(login.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
    }
}
