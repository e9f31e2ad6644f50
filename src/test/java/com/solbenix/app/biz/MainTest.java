/*
 * Robolectric tests of the main screen, run against a local BackendServer. Each test seeds the
 * server with places, sensors, reports, weather or app versions, then builds MainActivity through
 * open and polls with AppRun.until until the screen shows that data. setUp logs in one phone
 * number before every test. open must run before text or places is called, because both read the
 * activity it stores.
 */
package com.solbenix.app.biz;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solbenix.app.AppRun;
import com.solbenix.app.R;
import com.solbenix.app.biz.device.detail.DeviceDetailActivity;
import com.solbenix.app.biz.device.sitedevice.SiteDeviceActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.biz.scan.ScanCodeActivity;
import com.solbenix.app.biz.site.add.AddSiteActivity;
import com.solbenix.app.widget.dialog.UpdateDialogDownload;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.HomePlaceDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * The phone setUp logs in with. Places are added under it so the home tab lists them.
     */
    private static final String PHONE = "13800138000";
    private BackendServer server;
    private ActivityController<MainActivity> running;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
        AppRun.login(server, PHONE);
        // Weather for "北京" is seeded in every test because that is the city used when location is
        // refused. Tests that allow location seed weather for their own city.
        server.setWeather("北京", "3", "晴", "80", "良");
    }

    /**
     * setup runs create, start and resume, and the permission answer comes after that. true lets
     * the location lookup run; false makes the screen fall back to "北京". The controller is kept so
     * a test can recreate the activity.
     */
    private void open(boolean locationAllowed) {
        running = Robolectric.buildActivity(MainActivity.class).setup();
        main = running.get();
        AppRun.answerPermissions(main, locationAllowed);
    }

    /**
     * Scans every dialog Robolectric recorded and returns the first update dialog still showing,
     * or null. Tests poll on it and also assert its absence.
     */
    private static UpdateDialogDownload updateDialog() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialogDownload && dialog.isShowing()) {
                return (UpdateDialogDownload) dialog;
            }
        }
        return null;
    }

    /**
     * Reads from the activity currently in main, so main must be reassigned after a recreate.
     */
    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private RecyclerView places() {
        return main.findViewById(R.id.recycler_view);
    }

    @Test
    public void tabsSwitchScreenIconAndTitleBar() {
        open(true);
        TabLayout tabs = main.findViewById(R.id.tab_bottom);

        // Tabs hide fragments instead of removing them, so the home instance fetched here is the
        // one shown again when tab 0 is selected at the end.
        tabs.getTabAt(1).select();
        // The condition holds at once, so until only gives pending work a pass before the
        // fragments are read.
        AppRun.until(() -> true);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home_tab");
        Fragment device = main.getSupportFragmentManager().findFragmentByTag("device_tab");
        assertTrue(home.isHidden());
        assertFalse(device.isHidden());
        assertEquals(View.VISIBLE, main.findViewById(R.id.app_bar_layout).getVisibility());
        assertEquals("场所设备", text(R.id.toolbar_title));
        // The selected tab's text takes textColorPrimary and the other tabs take gray2.
        int selected = main.getResources().getColor(R.color.textColorPrimary);
        assertEquals(selected, ((TextView) tabs.getTabAt(1).getCustomView()).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.gray2), ((TextView) tabs.getTabAt(0).getCustomView()).getCurrentTextColor());

        tabs.getTabAt(2).select();
        AppRun.until(() -> true);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("notice_tab").isHidden());
        assertEquals("消息", text(R.id.toolbar_title));

        tabs.getTabAt(3).select();
        AppRun.until(() -> true);
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("mine_tab").isHidden());
        // The mine tab and the home tab hide the app bar. The device and notice tabs show it with
        // their own titles.
        assertEquals(View.GONE, main.findViewById(R.id.app_bar_layout).getVisibility());

        tabs.getTabAt(0).select();
        AppRun.until(() -> true);
        assertFalse(home.isHidden());
        assertEquals(View.GONE, main.findViewById(R.id.app_bar_layout).getVisibility());
    }

    @Test
    public void homeShowsTheWorstStatusAndThePlaces() {
        // Only the first place gets sensors, so its row reads "2个设备" and the second row reads
        // "0个设备".
        long office = server.addPlace(PHONE, "一号仓库", "西湖区文三路1号", 30.27, 120.15);
        server.addPlace(PHONE, "二号仓库", "西湖区文三路2号", 30.28, 120.16);
        server.addSensor(office, "860000000000001", "10", "一楼");
        server.addSensor(office, "860000000000002", "10", "二楼");
        server.report("860000000000002", "4");
        open(true);

        // Waits for laid-out rows, not just an adapter, because getChildAt reads views.
        AppRun.until(() -> places().getAdapter() != null && places().getChildCount() >= 2);
        // The banner shows the worst state across sensors. Sensor 2 reports "4" and the banner
        // reads "故障". Sensor 1 then reports "2" while sensor 2 still holds "4", and the banner
        // reads "火警". After sensor 1 reports "1", the banner falls back to "故障" from sensor 2.
        assertEquals("故障", text(R.id.tv_status));
        View first = places().getChildAt(0);
        assertEquals("一号仓库", ((TextView) first.findViewById(R.id.tv_place)).getText().toString());
        assertEquals("西湖区文三路1号", ((TextView) first.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("2个设备", ((TextView) first.findViewById(R.id.tv_device_count)).getText().toString());
        assertEquals("0个设备", ((TextView) places().getChildAt(1).findViewById(R.id.tv_device_count)).getText().toString());

        server.report("860000000000001", "2");
        // Pull-to-refresh makes the home tab fetch again, so the new report is seen.
        AppRun.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout));
        AppRun.until(() -> "火警".equals(text(R.id.tv_status)));

        // Recreated, as on rotation, the home and mine tabs still load.
        server.report("860000000000001", "1");
        // recreate returns a new instance, so main is reassigned before any view is read.
        main = running.recreate().get();
        AppRun.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout));
        AppRun.until(() -> "故障".equals(text(R.id.tv_status)));
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(3).select();
        // tv_phone is on the mine tab; seeing the logged-in phone there shows that tab loaded
        // after recreation.
        AppRun.until(() -> PHONE.equals(text(R.id.tv_phone)));
    }

    @Test
    public void noPlacesShowNoDeviceAndNoError() {
        open(true);
        AppRun.until(() -> "暂无设备，点击添加".equals(text(R.id.tv_status)));
        // With no places the adapter is empty and the banner asks the user to add a device. The
        // generic error toast must not appear.
        assertEquals(0, ((BaseQuickAdapter) places().getAdapter()).getData().size());
        assertFalse(ShadowToast.showedToast("抱歉，暂时无法操作，请稍后再试。"));
    }

    @Test
    public void positionGivesTheCityAndItsWeather() {
        // AppRun.position fakes the device location. Weather is looked up by the city it yields,
        // so "杭州市" is seeded to match.
        AppRun.position(30.27, 120.15, "浙江省", "杭州市", "西湖区", "文三路1号");
        server.setWeather("杭州市", "18", "多云", "45", "优");
        open(true);

        AppRun.until(() -> "18℃".equals(text(R.id.tv_temperature)));
        assertEquals("杭州市", text(R.id.tv_pos));
        assertEquals("多云", text(R.id.tv_weather));
        // The air text joins the seeded value and level: "45" and "优" give "空气 45 优".
        assertEquals("空气 45 优", text(R.id.tv_nice));
    }

    @Test
    public void refusedLocationUsesTheDefaultCity() {
        open(false);
        AppRun.until(() -> "3℃".equals(text(R.id.tv_temperature)));
        assertEquals("北京", text(R.id.tv_pos));
        assertTrue(ShadowToast.showedToast("请开启定位权限"));
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        byte[] apk = "a new package".getBytes();
        // Version code "2" is above the installed one; sameVersionShowsNoDialog shows code "1"
        // raises nothing. Third argument "0" keeps the cancel button, and "1" hides it in
        // forcedUpdateHasNoCancel.
        server.publishVersion("2", "1.1", "0", "修复问题", apk);
        open(true);

        AppRun.until(() -> updateDialog() != null);
        UpdateDialogDownload dialog = updateDialog();
        assertEquals("发现新版本V1.1", ((TextView) dialog.findViewById(R.id.update_dialog_text_version_code)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_dialog_cancle).getVisibility());

        dialog.findViewById(R.id.update_dialog_sure).performClick();
        // peekNextStartedActivity leaves the intent queued so it can be polled;
        // getNextStartedActivity then takes it.
        AppRun.until(() -> {
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download goes under external storage with the version code in its name, so code "2"
        // gives app-2.apk. Its bytes must equal the published package.
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "ZhiJi/app/app-2.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void forcedUpdateHasNoCancel() {
        server.publishVersion("2", "1.1", "1", "必须更新", new byte[]{1});
        open(true);
        AppRun.until(() -> updateDialog() != null);
        assertEquals(View.GONE, updateDialog().findViewById(R.id.update_dialog_cancle).getVisibility());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        server.publishVersion("1", "1.0", "0", "当前版本", new byte[]{1});
        open(true);
        AppRun.until(() -> "暂无设备，点击添加".equals(text(R.id.tv_status)));
        // The wait gives a late version check time to show a dialog before its absence is
        // asserted.
        AppRun.wait(Duration.ofSeconds(3));
        assertNull(updateDialog());
    }

    @Test
    public void safeKeeperTipIsAcknowledgedOnce() {
        long place = server.addPlace(PHONE, "一号仓库", "文三路1号", 30.27, 120.15);
        server.addSensor(place, "860000000000001", "10", "一楼");
        server.addSensor(place, "860000000000002", "20", "厨房");
        open(true);

        // The tip only appears after a delay, so the test waits before polling for the "safe"
        // fragment.
        AppRun.wait(Duration.ofSeconds(2));
        AppRun.until(() -> main.getSupportFragmentManager().findFragmentByTag("home_tab").getFragmentManager().findFragmentByTag("safe") != null);
        android.support.v4.app.DialogFragment tip = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("safe");
        // The count comes from the two sensors added above.
        assertEquals("您有2个设备已纳入安全守护", ((TextView) tip.getView().findViewById(R.id.tv_safe_desc)).getText().toString());
        tip.getView().findViewById(R.id.btn_know).performClick();
        AppRun.until(() -> main.getSupportFragmentManager().findFragmentByTag("safe") == null);

        // A fresh activity would show the tip again unless the acknowledgement outlived the first
        // one. After the wait, no "safe" fragment must exist.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.wait(Duration.ofSeconds(3));
        AppRun.until(() -> true);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("safe"));
    }

    @Test
    public void statusBannerOpensScanOrTheAlarmingSensor() {
        open(true);
        AppRun.until(() -> "暂无设备，点击添加".equals(text(R.id.tv_status)));
        // With no devices, the status banner leads to the scan screen.
        AppRun.click(main, R.id.ll_status);
        AppRun.started(ScanCodeActivity.class);

        long place = server.addPlace(PHONE, "一号仓库", "文三路1号", 30.27, 120.15);
        server.addSensor(place, "860000000000001", "10", "一楼");
        server.addSensor(place, "860000000000002", "10", "二楼");
        server.report("860000000000002", "2");
        AppRun.pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.swipe_refresh_layout));
        AppRun.until(() -> "火警".equals(text(R.id.tv_status)));
        AppRun.click(main, R.id.ll_status);
        // With a fire, the banner opens the detail of the sensor in that state. The sensor is
        // passed as a serialized AppEquipmentMotinorDTO in the "bundle" extra.
        Intent detail = AppRun.started(DeviceDetailActivity.class);
        AppEquipmentMotinorDTO device = (AppEquipmentMotinorDTO) detail.getBundleExtra("bundle").getSerializable("device_id");
        assertEquals("860000000000002", device.getEquipmentId());

        server.report("860000000000002", "1");
        // No refresh precedes this click, so the banner still reads "火警". The toast shows the
        // click looks up the alarming sensor again and finds none.
        AppRun.click(main, R.id.ll_status);
        AppRun.until(() -> ShadowToast.showedToast("未查到火警和故障设备信息!"));
    }

    @Test
    public void scanAndPlaceRowsOpenTheirScreens() {
        long place = server.addPlace(PHONE, "一号仓库", "文三路1号", 30.27, 120.15);
        server.addPlace(PHONE, "二号仓库", "文三路2号", 30.28, 120.16);
        server.addSensor(place, "860000000000001", "10", "一楼");
        open(true);
        // Three items: two place rows plus a trailing row holding the add-place button, read at
        // index 2.
        AppRun.until(() -> places().getAdapter() != null && places().getAdapter().getItemCount() == 3);

        AppRun.click(main, R.id.ll_scan);
        AppRun.started(ScanCodeActivity.class);

        AppRun.tapRow(places(), 0);
        HomePlaceDTO site = (HomePlaceDTO) AppRun.started(SiteDeviceActivity.class).getBundleExtra("bundle").getSerializable("site_key");
        assertEquals("一号仓库", site.getPlaceName());

        // The second place has no sensors, so tapping it only shows a toast.
        AppRun.tapRow(places(), 1);
        assertEquals("该场所暂无设备，请先去添加设备！", ShadowToast.getTextOfLatestToast());

        places().getChildAt(2).findViewById(R.id.iv_add_place).performClick();
        AppRun.started(AddSiteActivity.class);
    }

    @Test
    public void backAsksForASecondPress() {
        open(true);
        // The first back press is consumed and only warns; the activity keeps running.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
