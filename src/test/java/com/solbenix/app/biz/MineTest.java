/*
 * Robolectric tests of the mine tab and the screens it leads to, run against a local
 * BackendServer. setUp logs in, opens MainActivity on tab 3 and waits for the logged-in phone, so
 * each test starts from a loaded profile. Tests move between screens with tap, which clicks a view
 * and returns the activity that click opened. They pass through verify wherever a flow needs an
 * SMS code, then check both what the screens show and what the server stored.
 */
package com.solbenix.app.biz;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbenix.app.AppRun;
import com.solbenix.app.R;
import com.solbenix.app.biz.about.AboutActivity;
import com.solbenix.app.biz.history.HistoryActivity;
import com.solbenix.app.biz.login.LoginActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.biz.mine.mineinfo.MineInfoActivity;
import com.solbenix.app.biz.mine.nickname.NickNameActivity;
import com.solbenix.app.biz.mine.password.SetPasswordActivity;
import com.solbenix.app.biz.mine.phone.ChagePhoneActivity;
import com.solbenix.app.biz.mine.question.QuestionAnswerActivity;
import com.solbenix.app.biz.mine.setphone.SetPhoneActivity;
import com.solbenix.app.biz.mine.vertify.PhoneVertifyActivity;
import com.solbenix.app.biz.site.list.SiteListActivity;
import com.solbenix.app.biz.splash.SplashActivity;
import com.solbenix.app.widget.dialog.PictureHeaderDialog;
import com.solbenix.app.widget.dialog.UpdateDialogDownload;
import com.solbenix.app.widget.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static final String PHONE = "13800138000";
    /**
     * Target of the phone change. After the change the old number has no user on the server, and
     * this one logs in.
     */
    private static final String NEW_PHONE = "13900139000";
    private BackendServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
        AppRun.login(server, PHONE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.answerPermissions(main, true);
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(3).select();
        // Waiting for the phone ensures the profile request finished before names or avatars are
        // read.
        AppRun.until(() -> PHONE.equals(text(main, R.id.tv_phone)));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the drawable resource the avatar was built from, so tests compare R.drawable ids
     * rather than pixels.
     */
    private static int avatar(android.app.Activity activity) {
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_header)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Clicks the view in from and returns the instance of screen that AppRun reports as opened.
     */
    private <T extends android.app.Activity> T tap(android.app.Activity from, int id, Class<T> screen) {
        AppRun.click(from, id);
        return AppRun.opened(screen);
    }

    /**
     * Verifies the user's phone with the SMS code, as the verify screen asks, and opens what it
     * leads to.
     */
    private <T extends android.app.Activity> T verify(PhoneVertifyActivity verify, boolean rightCode, Class<T> next) {
        AppRun.click(verify, R.id.btn_send_sms);
        AppRun.until(() -> server.lastSmsCode(PHONE, 1) != null);
        String code = server.lastSmsCode(PHONE, 1);
        AppRun.type(verify, R.id.et_sms_code, rightCode ? code : "000000".equals(code) ? "111111" : "000000");
        AppRun.click(verify, R.id.btn_vertify);
        return next == null ? null : AppRun.opened(next);
    }

    @Test
    public void profileShowsTheServersUser() {
        // The server's default user carries nickname "云帆用户" and the male avatar.
        assertEquals("云帆用户", text(main, R.id.tv_nickname));
        assertEquals(R.drawable.ic_male, avatar(main));
    }

    @Test
    public void genderIsSavedAndTheAvatarChanges() {
        MineInfoActivity info = tap(main, R.id.ll_nick_info, MineInfoActivity.class);
        // On the info screen this row opens the avatar picker dialog.
        AppRun.click(info, R.id.rl_site_manager);
        PictureHeaderDialog picker = (PictureHeaderDialog) ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.iv_female).performClick();

        // Choosing female updates the info screen, stores "女" on the server and carries through to
        // the main screen's avatar.
        AppRun.until(() -> avatar(info) == R.drawable.ic_female);
        assertEquals("女", server.user(PHONE).getGender());
        AppRun.until(() -> avatar(main) == R.drawable.ic_female);
    }

    @Test
    public void nameIsSavedAndShown() {
        MineInfoActivity info = tap(main, R.id.ll_nick_info, MineInfoActivity.class);
        NickNameActivity name = tap(info, R.id.rl_mine_name, NickNameActivity.class);

        AppRun.type(name, R.id.et_nick_name, "");
        AppRun.click(name, R.id.toolbar_right_tv);
        // An empty name is refused with a toast right after the click.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        AppRun.type(name, R.id.et_nick_name, "张三");
        AppRun.click(name, R.id.toolbar_right_tv);
        AppRun.until(() -> ShadowToast.showedToast("姓名设置成功！"));
        // Saving returns to MainActivity, which then shows the new name.
        AppRun.started(MainActivity.class);
        assertEquals("张三", server.user(PHONE).getTrueName());
        AppRun.until(() -> "张三".equals(text(main, R.id.tv_nickname)));
    }

    @Test
    public void passwordIsSetAfterVerifyingThePhone() {
        MineInfoActivity info = tap(main, R.id.ll_nick_info, MineInfoActivity.class);
        PhoneVertifyActivity verify = tap(info, R.id.rl_setpassword, PhoneVertifyActivity.class);
        assertEquals(PHONE, text(verify, R.id.tv_phone));
        // The verify screen shows the logged-in phone and, given the right code, leads to the
        // password screen.
        SetPasswordActivity password = verify(verify, true, SetPasswordActivity.class);

        AppRun.type(password, R.id.et_old_password, "secret66");
        AppRun.type(password, R.id.et_new_password, "secret67");
        AppRun.click(password, R.id.btn_complete);
        // Differing entries are refused at once. Retyping the second field makes them equal.
        assertEquals("两次密码输入不一致!", ShadowToast.getTextOfLatestToast());

        AppRun.type(password, R.id.et_new_password, "secret66");
        AppRun.click(password, R.id.btn_complete);
        AppRun.until(() -> ShadowToast.showedToast("密码设置成功"));
        AppRun.started(MainActivity.class);

        // A fresh login screen on the password tab checks that the server stored "secret66".
        // Finishing is taken as a successful login.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppRun.click(login, R.id.tab_password);
        AppRun.type(login, R.id.et_phone, PHONE);
        AppRun.type(login, R.id.et_password, "secret66");
        AppRun.click(login, R.id.btn_login);
        AppRun.until(login::isFinishing);
    }

    @Test
    public void wrongCodeShowsTheServersTip() {
        MineInfoActivity info = tap(main, R.id.ll_nick_info, MineInfoActivity.class);
        PhoneVertifyActivity verify = tap(info, R.id.rl_setpassword, PhoneVertifyActivity.class);
        verify(verify, false, null);
        // The tip text comes from the server's answer to the wrong code.
        AppRun.until(() -> ShadowToast.showedToast("验证码输入不正确"));
    }

    @Test
    public void phoneIsChangedAndTheNewPhoneLogsIn() {
        MineInfoActivity info = tap(main, R.id.ll_nick_info, MineInfoActivity.class);
        ChagePhoneActivity change = tap(info, R.id.rl_change_phone, ChagePhoneActivity.class);
        PhoneVertifyActivity verify = tap(change, R.id.btn_change_phone, PhoneVertifyActivity.class);
        SetPhoneActivity setPhone = verify(verify, true, SetPhoneActivity.class);

        AppRun.type(setPhone, R.id.et_new_phone, PHONE);
        AppRun.click(setPhone, R.id.btn_send_sms);
        // Entering the current phone is refused on the spot. The code then sent to NEW_PHONE is
        // read from the server and typed.
        assertEquals("两次手机号码一致，不能更新!", ShadowToast.getTextOfLatestToast());

        AppRun.type(setPhone, R.id.et_new_phone, NEW_PHONE);
        AppRun.click(setPhone, R.id.btn_send_sms);
        AppRun.until(() -> server.lastSmsCode(NEW_PHONE, 1) != null);
        AppRun.type(setPhone, R.id.et_sms_code, server.lastSmsCode(NEW_PHONE, 1));
        AppRun.click(setPhone, R.id.btn_complete);

        // Completing the change ends at the login screen. The old number's user is gone, and
        // AppRun.login must succeed with the new one.
        AppRun.started(LoginActivity.class);
        assertNull(server.user(PHONE));
        AppRun.login(server, NEW_PHONE);
    }

    @Test
    public void questionsOpenTheHelpPages() {
        QuestionAnswerActivity questions = tap(main, R.id.rl_help, QuestionAnswerActivity.class);
        WebViewActivity web = tap(questions, R.id.rl_question_3, WebViewActivity.class);

        assertEquals("常见问题", text(web, R.id.toolbar_title));
        // Row 3 loads the server's help page with q=3 under the "常见问题" title.
        assertEquals(server.baseUrl() + "help.json?q=3", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsAndChecksTheNewestVersion() {
        AboutActivity about = tap(main, R.id.rl_about, AboutActivity.class);
        AppRun.until(() -> true);
        // With no newer version published, the update point stays hidden and the check reports the
        // app is up to date.
        assertEquals(View.GONE, about.findViewById(R.id.iv_update_point).getVisibility());
        AppRun.click(about, R.id.rl_check_update);
        AppRun.until(() -> ShadowToast.showedToast("当前已是最新版本"));

        AppRun.click(about, R.id.tv_phone);
        // The dial intent is read from the application's record of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:400-0000-000"), dial.getData());

        // Once version "2" is published, a new about screen shows the update point, and its check
        // opens the update dialog.
        server.publishVersion("2", "1.1", "0", "修复问题", new byte[]{1});
        about = tap(main, R.id.rl_about, AboutActivity.class);
        // An effectively final copy for the lambda, because about is reassigned.
        AboutActivity shown = about;
        AppRun.until(() -> shown.findViewById(R.id.iv_update_point).getVisibility() == View.VISIBLE);
        AppRun.click(about, R.id.rl_check_update);
        AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialogDownload);

        // Recreated, as on rotation, the screen still checks.
        AboutActivity turned = Robolectric.buildActivity(AboutActivity.class).setup().recreate().get();
        // The recreated screen is a new instance that runs its version check again and shows the
        // point.
        AppRun.until(() -> turned.findViewById(R.id.iv_update_point).getVisibility() == View.VISIBLE);
    }

    @Test
    public void placesAndHistoryRowsOpenTheirScreens() {
        tap(main, R.id.rl_site_manager, SiteListActivity.class);
        tap(main, R.id.rl_history, HistoryActivity.class);
    }

    @Test
    public void logoutEndsTheSessionAndStartsAgainAtLogin() {
        AppRun.click(main, R.id.btn_login_out);
        AppRun.until(() -> ShadowToast.showedToast("退出成功!"));
        AppRun.started(LoginActivity.class);
        assertTrue(main.isFinishing());
        // Logout starts the login screen, finishes the main screen and empties the "zj_data"
        // preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("zj_data", 0).getAll().isEmpty());

        // Granted up front so the splash screen gets past its permission step. With the session
        // cleared, it leads to login after the wait.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AppRun.wait(Duration.ofSeconds(2));
        AppRun.started(LoginActivity.class);
    }
}
