/*
 * Robolectric tests of notices, device messages, history, push handling and the sirens screen, run
 * against a local BackendServer. setUp logs in, adds one place with one sensor and fakes the
 * phone's position a few hundred metres away. Tests then report sensor states, publish notices or
 * send JPush-style broadcasts through push. They read lists through page, notifications through
 * notification and the siren sound through sirenSound. The sirens screen opens either from a fire
 * push or directly with a FireDetailDTO carrying the phone's coordinates.
 */
package com.solbenix.app.biz;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.SoundPool;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbenix.app.AppRun;
import com.solbenix.app.R;
import com.solbenix.app.biz.history.HistoryActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.biz.notice.detail.NoticeDetailActivity;
import com.solbenix.app.biz.sirens.SirensActivity;
import com.solbenix.app.biz.splash.SplashActivity;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.SirenPlayer;
import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import backend.BackendServer;
import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    private static final String PHONE = "13800138000";
    /**
     * The only sensor. Every report here is for it, in place "一号仓库" at "3号楼 2层".
     */
    private static final String SENSOR = "860000000000001";
    private BackendServer server;
    private long place;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
        AppRun.login(server, PHONE);
        place = server.addPlace(PHONE, "一号仓库", "文三路1号", 30.27, 120.15);
        server.addSensor(place, SENSOR, "10", "3号楼 2层");
        // The faked position is 0.002° north and 0.002° east of the place. This offset gives the
        // 294 m on the sirens screen.
        AppRun.position(30.272, 120.152, "浙江省", "杭州市", "西湖区", "文三路3号");
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MainActivity openNotices() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.answerPermissions(main, true);
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(2).select();
        AppRun.until(() -> true);
        return main;
    }

    private MainActivity openHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.answerPermissions(main, true);
        // Waits for "正常" so push tests start from a loaded home tab with no alarm.
        AppRun.until(() -> "正常".equals(text(main.getWindow().getDecorView(), R.id.tv_status)));
        return main;
    }

    /**
     * The sirens screen as the home tab opens it, with the phone's position.
     */
    private static SirensActivity openSirens(String gpsLat, String gpsLong) {
        return Robolectric.buildActivity(SirensActivity.class, sirensIntent(gpsLat, gpsLong)).setup().get();
    }

    /**
     * Only the phone's coordinates are set. Place name and address on the sirens screen appear
     * later, from the server.
     */
    private static Intent sirensIntent(String gpsLat, String gpsLong) {
        FireDetailDTO phone = new FireDetailDTO();
        phone.setGpsLat(gpsLat);
        phone.setGpsLong(gpsLong);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putSerializable("fire_detail_dto", phone);
        return SirensActivity.createIntent(RuntimeEnvironment.getApplication(), bundle);
    }

    /**
     * The list of the tab page at the index, whose fragment lists the tab's type.
     */
    private static RecyclerView page(Fragment tabs, int index, String tab) {
        ViewPager pager = tabs.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(index);
        AppRun.until(() -> true);
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (tab.equals(fragment.getArguments().getString("tab")) && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * The push service hands the app a custom message, as JPush broadcasts it.
     */
    private static void push(String type, String title, String content, String msgId) {
        // The JSON extra carries msgId, which becomes the notice id on notification click, so
        // msgId "1" gives id 1. Content types seen here: "F" starts the sirens, "R" brings the
        // banner back to "正常", and "M" only notifies.
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgId\":\"" + msgId + "\"}")
                .putExtra(JPushInterface.EXTRA_TITLE, title)
                .putExtra(JPushInterface.EXTRA_MESSAGE, content)
                .putExtra(JPushInterface.EXTRA_CONTENT_TYPE, type)
                .putExtra(JPushInterface.EXTRA_MSG_ID, "jpush-" + msgId);
        // Sent to the app's own package so its receiver gets it. The until afterwards lets that
        // receiver run before the asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        AppRun.until(() -> true);
    }

    /**
     * Reads notification id 1. Successive pushes replace it, so this is the latest one shown.
     */
    private static Notification notification() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(
                android.content.Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    @Test
    public void noticesAndMessagesArePagedNewestFirst() {
        // Published in order 1 to 12, so newest first puts "系统公告 12" in row 0.
        for (int i = 1; i <= 12; i++) {
            server.publishNotice("系统公告 " + i, "内容 " + i);
        }
        server.report(SENSOR, "2");
        MainActivity main = openNotices();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("notice_tab");

        RecyclerView notices = page(tabs, 0, "N");
        AppRun.until(() -> ((BaseQuickAdapter) notices.getAdapter()).getData().size() == 12);
        // The scroll and short wait make sure row 0 is laid out before getChildAt(0).
        notices.scrollToPosition(0);
        AppRun.wait(Duration.ofMillis(50));
        assertEquals("系统公告 12", text(notices.getChildAt(0), R.id.tv_notice_title));
        assertEquals(View.VISIBLE, notices.getChildAt(0).findViewById(R.id.iv_unread).getVisibility());

        // The one fire report yields one message titled "火警消息" with the fire icon.
        RecyclerView messages = page(tabs, 1, "M");
        AppRun.until(() -> ((BaseQuickAdapter) messages.getAdapter()).getData().size() == 1);
        View fire = messages.getChildAt(0);
        assertEquals("火警消息", text(fire, R.id.tv_notice_title));
        assertEquals(R.drawable.icon_huojing, shadowOf(((ImageView) fire.findViewById(R.id.iv_icon)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detailIsShownAndMarkedRead() {
        // Report "3" becomes a "故障消息" whose text joins place name, sensor position, detector type
        // and fault reason.
        server.report(SENSOR, "3");
        MainActivity main = openNotices();
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("notice_tab");
        RecyclerView messages = page(tabs, 1, "M");
        AppRun.until(() -> messages.getChildCount() > 0 && ((BaseQuickAdapter) messages.getAdapter()).getData().size() == 1);
        messages.getChildAt(0).findViewById(R.id.rl_item).performClick();

        NoticeDetailActivity detail = AppRun.opened(NoticeDetailActivity.class);
        AppRun.until(() -> !text(detail.getWindow().getDecorView(), R.id.tv_content).isEmpty());
        assertEquals("故障消息", text(detail.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("一号仓库3号楼 2层的感烟火灾探测器发生故障：传感器故障", text(detail.getWindow().getDecorView(), R.id.tv_content));

        // The list's parent is its SwipeRefreshLayout. After the detail was opened, a refresh
        // clears the row's unread mark.
        AppRun.pullToRefresh((SwipeRefreshLayout) ((View) messages.getParent()));
        AppRun.until(() -> messages.getChildAt(0).findViewById(R.id.iv_unread).getVisibility() == View.GONE);
    }

    @Test
    public void emptyListsShowNoError() {
        MainActivity main = openNotices();
        RecyclerView notices = page(main.getSupportFragmentManager().findFragmentByTag("notice_tab"), 0, "N");
        // With no data the list holds one row, the empty-state view.
        AppRun.until(() -> notices.getChildCount() == 1);
        assertEquals("暂无数据", text(notices.getChildAt(0), R.id.tv_exception_tip_text));
    }

    @Test
    public void historyListsFireAndFaultRecords() {
        // Of three reports, "2" lands in the fire list and "4" in the fault list, one record each,
        // while "1" appears in neither.
        server.report(SENSOR, "2");
        server.report(SENSOR, "1");
        server.report(SENSOR, "4");
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        Fragment tabs = history.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        TabLayout tabLayout = tabs.getView().findViewById(R.id.tabLayout);
        assertEquals("设备报警", tabLayout.getTabAt(0).getText().toString());
        assertEquals("设备故障", tabLayout.getTabAt(1).getText().toString());

        RecyclerView fires = page(tabs, 0, "fire");
        AppRun.until(() -> ((BaseQuickAdapter) fires.getAdapter()).getData().size() == 1 && fires.getChildCount() > 0);
        assertEquals(SENSOR, text(fires.getChildAt(0), R.id.tv_device_code));
        assertEquals("感烟火灾探测器", text(fires.getChildAt(0), R.id.tv_device_type));
        assertEquals("3号楼 2层", text(fires.getChildAt(0), R.id.tv_device_position));
        assertFalse(text(fires.getChildAt(0), R.id.tv_time).isEmpty());

        RecyclerView faults = page(tabs, 1, "fault");
        AppRun.until(() -> ((BaseQuickAdapter) faults.getAdapter()).getData().size() == 1);
    }

    @Test
    public void loginRegistersThePushAlias() {
        // Passes once the log holds the success line for the alias registration that follows the
        // login in setUp.
        AppRun.until(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                if (item.msg.contains("JPush别名注册成功")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void fireMessageOpensTheSirens() {
        MainActivity main = openHome();

        server.report(SENSOR, "2");
        // The fire push posts a notification and starts the sirens screen with setUp's phone
        // position. The home banner turns "火警" without any pull-to-refresh.
        push("F", "火警消息", "一号仓库发生火警", "1");

        assertEquals("火警消息", notification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("一号仓库发生火警", notification().extras.getString(Notification.EXTRA_TEXT));
        Intent sirens = AppRun.started(SirensActivity.class);
        FireDetailDTO phone = (FireDetailDTO) sirens.getBundleExtra("bundle").getSerializable("fire_detail_dto");
        assertEquals("30.272", phone.getGpsLat());
        assertEquals("火警", text(main.getWindow().getDecorView(), R.id.tv_status));

        server.report(SENSOR, "1");
        // An "R" push reloads the banner to "正常" and replaces the notification.
        push("R", "恢复消息", "一号仓库已恢复", "2");
        AppRun.until(() -> "正常".equals(text(main.getWindow().getDecorView(), R.id.tv_status)));
        assertEquals("恢复消息", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void otherMessagesOnlyNotify() {
        MainActivity main = openHome();
        server.report(SENSOR, "2");
        // An "M" push only notifies. Although the server holds a fire, the banner still reads "正常"
        // a second later.
        push("M", "故障消息", "一号仓库发生故障", "3");
        assertEquals("故障消息", notification().extras.getString(Notification.EXTRA_TITLE));
        AppRun.wait(Duration.ofSeconds(1));
        assertEquals("正常", text(main.getWindow().getDecorView(), R.id.tv_status));

        // An "F" push with an empty title leaves the earlier notification's title in place.
        push("F", "", "无标题", "4");
        assertEquals("故障消息", notification().extras.getString(Notification.EXTRA_TITLE));
    }

    /**
     * Reads SirenPlayer's private soundPool from its singleton by reflection, so the Robolectric
     * shadow can list what was played.
     */
    private static SoundPool sirenSound() throws ReflectiveOperationException {
        Field pool = SirenPlayer.class.getDeclaredField("soundPool");
        pool.setAccessible(true);
        return (SoundPool) pool.get(SirenPlayer.getInstance(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void sirensShowTheFireAndPlayUntilAcknowledged() throws Exception {
        server.report(SENSOR, "2");
        SirensActivity sirens = openSirens("30.272", "120.152");
        View screen = sirens.getWindow().getDecorView();
        AppRun.until(() -> "一号仓库".equals(text(screen, R.id.tv_placename)));

        assertEquals("火警警情", text(screen, R.id.toolbar_title));
        assertEquals("文三路1号", text(screen, R.id.tv_address));
        assertTrue(text(screen, R.id.tv_fire_time).startsWith("报警时间："));
        // From the phone at (30.272, 120.152) to the place at (30.27, 120.15) is about 222 m north
        // and 192 m east, about 294 m in all.
        assertEquals("距离294m", text(screen, R.id.tv_distance));
        // The first map marker sits at the place's latitude, 30.27.
        assertEquals(30.27, ((TextureMapView) screen.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0).getPosition().latitude, 1e-9);
        SirenPlayer player = SirenPlayer.getInstance(sirens);
        assertTrue(player.isPlaying());
        List<ShadowSoundPool.Playback> played = shadowOf(sirenSound()).getResourcePlaybacks(R.raw.siren);
        // The latest playback of R.raw.siren has loop -1, which SoundPool treats as repeating
        // until stopped.
        assertEquals(-1, played.get(played.size() - 1).loop);

        // The toolbar icon toggles the siren off and back on. btn_know stops it and finishes the
        // screen.
        AppRun.click(sirens, R.id.toolbar_right_iv);
        assertFalse(player.isPlaying());
        AppRun.click(sirens, R.id.toolbar_right_iv);
        assertTrue(player.isPlaying());

        AppRun.click(sirens, R.id.btn_know);
        assertFalse(player.isPlaying());
        assertTrue(sirens.isFinishing());
    }

    @Test
    public void farFireIsShownInKilometres() {
        server.report(SENSOR, "2");
        SirensActivity sirens = openSirens("30.29", "120.15");
        // Here the phone is 0.02° north of the place, over 2 km away, and the distance is shown in
        // kilometres.
        AppRun.until(() -> "距离2.3km".equals(text(sirens.getWindow().getDecorView(), R.id.tv_distance)));
        AppRun.click(sirens, R.id.btn_know);

        // Closed before the fire arrives, the screen takes no harm from it.
        server.holdAnswers();
        // holdAnswers keeps replies back so leaveBeforeAnswers can close this second screen before
        // any arrives.
        AppRun.leaveBeforeAnswers(server, Robolectric.buildActivity(SirensActivity.class, sirensIntent("30.29", "120.15")).setup());
    }

    @Test
    public void notificationClickOpensTheNotice() throws Exception {
        server.report(SENSOR, "2");
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.answerPermissions(running.get(), true);
        push("F", "火警消息", "一号仓库发生火警", "1");
        // The same content intent is sent twice: once with the app running, once after all its
        // screens are gone.
        PendingIntent click = notification().contentIntent;

        click.send();
        AppRun.until(() -> true);
        NoticeMessageDTO notice = (NoticeMessageDTO) AppRun.started(NoticeDetailActivity.class).getBundleExtra("bundle").getSerializable("notice_dto");
        // The notice id comes from the push's msgId, "1".
        assertEquals(Long.valueOf(1), notice.getId());

        // The user acknowledges the home tab's tip, then the app ends: its screens are gone.
        AppRun.wait(Duration.ofSeconds(2));
        AppRun.until(() -> running.get().getSupportFragmentManager().findFragmentByTag("safe") != null);
        ((android.support.v4.app.DialogFragment) running.get().getSupportFragmentManager().findFragmentByTag("safe"))
                .getView().findViewById(R.id.btn_know).performClick();
        AppRun.until(() -> running.get().getSupportFragmentManager().findFragmentByTag("safe") == null);
        // Destroying the activity and clearing ActivityStack leaves no screens, so the second
        // click must go through the splash screen.
        running.pause().stop().destroy();
        ActivityStack.getInstance().getActivities().clear();
        // Granted so the splash screen gets past its permission step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
        click.send();
        AppRun.until(() -> true);
        // The splash screen is built from the intent the click started. After its wait it opens
        // MainActivity, which passes on the notice detail for id 1.
        Robolectric.buildActivity(SplashActivity.class, AppRun.started(SplashActivity.class)).setup();
        AppRun.wait(Duration.ofSeconds(2));
        AppRun.opened(MainActivity.class);
        Intent opened = AppRun.started(NoticeDetailActivity.class);
        assertEquals(Long.valueOf(1), ((NoticeMessageDTO) opened.getBundleExtra("bundle").getSerializable("notice_dto")).getId());
        View detail = Robolectric.buildActivity(NoticeDetailActivity.class, opened).setup().get().getWindow().getDecorView();
        // The detail then loads the fire text from the server, naming place, sensor position and
        // detector type.
        AppRun.until(() -> "一号仓库3号楼 2层的感烟火灾探测器发生火警，请立即处理".equals(text(detail, R.id.tv_content)));
    }
}
