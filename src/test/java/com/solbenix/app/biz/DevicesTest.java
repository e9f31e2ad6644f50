/*
 * Runs the device screens end to end against the backend from AppRun: scanning a code, adding a
 * sensor to a place, the device tab's places and counts, paging and resetting a place's devices,
 * device detail, the map screen and an empty list. setUp logs in a second account and gives it a
 * place with one sensor, then logs in PHONE with two places. The first of those two places is kept
 * in place and used by most tests. Each test seeds the server with stock, addSensor and report,
 * opens a screen with Robolectric, and waits with AppRun.until for answers before checking views,
 * toasts and dialogs.
 */
package com.solbenix.app.biz;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.amap.api.maps.model.Marker;
import com.solbenix.app.AppRun;
import com.solbenix.app.R;
import com.solbenix.app.biz.device.add.AddDeviceActivity;
import com.solbenix.app.biz.device.detail.DeviceDetailActivity;
import com.solbenix.app.biz.device.list.DeviceListActivity;
import com.solbenix.app.biz.device.sitedevice.SiteDeviceActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.biz.scan.ScanCodeActivity;
import com.solbenix.app.widget.dialog.MyAlertDialog;
import com.zj.fws.common.service.facade.enums.EquipmentStatusEnum;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.zj.fws.common.service.facade.model.HomePlaceDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DevicesTest {

    /**
     * Account the tests act as. It is logged in last in setUp, and it owns both places created
     * there.
     */
    private static final String PHONE = "13800138000";
    private static final String SENSOR = "860000000000001";
    private BackendServer server;
    /**
     * Id of PHONE's first place. Tests add sensors to it and open its device list.
     */
    private long place;

    @Before
    public void setUp() throws Exception {
        server = AppRun.backend();
        AppRun.login(server, "13900139000");
        // Owned by the other account, so scanning its sensor later gets the "used by someone else"
        // answer.
        long other = server.addPlace("13900139000", "别人的仓库", "文二路9号", 30.2, 120.1);
        server.addSensor(other, "860000000000099", "10", "大厅");
        AppRun.login(server, PHONE);
        place = server.addPlace(PHONE, "一号仓库", "文三路1号", 30.27, 120.15);
        // A second place, so PHONE has two: the place spinner waits for two entries and the device
        // tab for two rows.
        server.addPlace(PHONE, "二号仓库", "文三路2号", 30.28, 120.16);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static MyAlertDialog dialog() {
        // Casts the latest dialog, so it throws ClassCastException if that dialog is of another
        // kind. This is why one wait checks instanceof before reading the title.
        return (MyAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String dialogTitle() {
        return ((TextView) dialog().findViewById(R.id.title)).getText().toString();
    }

    private ScanCodeActivity openScan() {
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // Grants the camera so the scan screen proceeds. refusedCameraClosesTheScan passes false
        // instead.
        AppRun.answerPermissions(scan, true);
        return scan;
    }

    /**
     * The camera library decodes a code and hands it to the screen.
     */
    private static void scanned(ScanCodeActivity scan, String code) {
        ((QRCodeView.Delegate) scan.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onScanQRCodeSuccess(code);
        // Reaches the scan fragment in content_frame through its QRCodeView.Delegate and feeds it
        // the code as a successful decode. The trailing until has a condition that is met at once.
        AppRun.until(() -> true);
    }

    private DeviceListActivity openDeviceList() {
        return Robolectric.buildActivity(DeviceListActivity.class, deviceListIntent()).setup().get();
    }

    private Intent deviceListIntent() {
        // Carries only id and name, under "place" inside a "bundle" extra. These are the same keys
        // the device tab row click puts on the intent it starts.
        AppPalceEquipmentDTO counts = new AppPalceEquipmentDTO();
        counts.setPlaceId(place);
        counts.setPlaceName("一号仓库");
        Bundle bundle = new Bundle();
        bundle.putSerializable("place", counts);
        return new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("bundle", bundle);
    }

    @Test
    public void scannedSensorIsAddedToAPlace() {
        // IN_LIBRARY stock, so the scanned code can be added.
        server.stock("860000000000009", "20", EquipmentStatusEnum.IN_LIBRARY);
        ScanCodeActivity scan = openScan();
        // Each click on the switch flips its label, so two clicks bring it back.
        AppRun.click(scan, R.id.iv_switch);
        assertEquals("关闭", text(scan, R.id.tv_switch_state));
        AppRun.click(scan, R.id.iv_switch);
        assertEquals("打开", text(scan, R.id.tv_switch_state));

        scanned(scan, "860000000000009");
        AddDeviceActivity add = AppRun.opened(AddDeviceActivity.class);
        // The scan screen closes once the add screen opens.
        assertTrue(scan.isFinishing());
        assertEquals("860000000000009", text(add, R.id.tv_device_imei));
        Spinner places = add.findViewById(R.id.sp_place);
        // Waits for both of PHONE's places. The other account's place is not offered.
        AppRun.until(() -> places.getAdapter() != null && places.getAdapter().getCount() == 2);
        places.setSelection(0);
        AppRun.type(add, R.id.et_install_address, "厨房");
        AppRun.click(add, R.id.toolbar_right_tv);
        AppRun.until(() -> ShadowToast.showedToast("设备添加成功!"));
        // A successful add returns to the main screen.
        AppRun.started(MainActivity.class);

        RecyclerView list = openDeviceList().findViewById(R.id.recycler_view);
        AppRun.until(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        assertEquals("860000000000009", text(list.getChildAt(0), R.id.tv_device_code));
        // The list shows the type name the app gives for type code 20, and the position typed on
        // the add screen.
        assertEquals("NB可燃气体探测器", text(list.getChildAt(0), R.id.tv_device_type));
        assertEquals("厨房", text(list.getChildAt(0), R.id.tv_device_position));
    }

    @Test
    public void scanAnswersTheServerTellsApart() {
        // RETURN status makes this code take the "abnormal status" path below.
        server.stock("860000000000002", "10", EquipmentStatusEnum.RETURN);
        server.addSensor(place, SENSOR, "10", "一楼");
        ScanCodeActivity scan = openScan();

        // An unknown code gets the "does not exist" dialog, whose confirm button reads as a call
        // button.
        scanned(scan, "860000000000404");
        AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof MyAlertDialog && "设备编号不存在".equals(dialogTitle()));
        assertEquals("呼叫", ((TextView) dialog().findViewById(R.id.confirm_tv)).getText().toString());
        dialog().findViewById(R.id.cancel_tv).performClick();

        // The other account's sensor.
        scanned(scan, "860000000000099");
        AppRun.until(() -> "该设备已被其他人使用，请联系客服400-0000-000".equals(dialogTitle()));
        dialog().findViewById(R.id.cancel_tv).performClick();

        scanned(scan, "860000000000002");
        AppRun.until(() -> "设备状态异常,请联系客服400-0000-000".equals(dialogTitle()));
        // Confirming dials the support number and closes the scan.
        dialog().findViewById(R.id.confirm_tv).performClick();
        Intent dial = AppRun.startedAction(Intent.ACTION_DIAL);
        assertEquals(Uri.parse("tel:400-0000-000"), dial.getData());
        assertTrue(scan.isFinishing());

        // A fresh scan screen, since the first is finishing.
        ScanCodeActivity again = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        scanned(again, "   ");
        // A blank code is turned down with a toast, before any dialog.
        assertEquals("二维码异常", ShadowToast.getTextOfLatestToast());
        scanned(again, SENSOR);
        AppRun.until(() -> "设备已关联本人场所".equals(dialogTitle()));
        // For a sensor already in PHONE's place, confirming opens the add screen with the imei
        // under "device_imei".
        dialog().findViewById(R.id.confirm_tv).performClick();
        assertEquals(SENSOR, AppRun.started(AddDeviceActivity.class).getBundleExtra("bundle").getString("device_imei"));
    }

    @Test
    public void refusedCameraClosesTheScan() {
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // Refusing permissions shows a dialog, and confirming it closes the scan.
        AppRun.answerPermissions(scan, false);
        assertEquals("获取权限失败", dialogTitle());
        dialog().findViewById(R.id.confirm_tv).performClick();
        assertTrue(scan.isFinishing());
    }

    @Test
    public void deviceTabListsPlacesWithTheirCounts() {
        server.addSensor(place, SENSOR, "10", "一楼");
        server.addSensor(place, "860000000000002", "10", "二楼");
        server.addSensor(place, "860000000000003", "10", "三楼");
        // One sensor reports 2, one reports 5, and the third reports nothing. The expected counts
        // are one fire and, of the other two, one normal and one offline, with none in fault yet.
        server.report(SENSOR, "2");
        server.report("860000000000002", "5");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.answerPermissions(main, true);
        ((TabLayout) main.findViewById(R.id.tab_bottom)).getTabAt(1).select();
        // Selecting tab 1 brings up the fragment tagged device_tab, whose list has one row per
        // PHONE place.
        RecyclerView list = main.getSupportFragmentManager().findFragmentByTag("device_tab").getView().findViewById(R.id.recycler_view);
        AppRun.until(() -> list.getChildCount() == 2);
        View first = list.getChildAt(0);
        assertEquals("一号仓库", text(first, R.id.tv_place_name));
        assertEquals("文三路1号", text(first, R.id.tv_place_addess));
        assertEquals("1", text(first, R.id.tv_fire_count));
        assertEquals("1", text(first, R.id.tv_normal_count));
        assertEquals("0", text(first, R.id.tv_breakdown_count));
        assertEquals("1", text(first, R.id.tv_offline_count));

        // The third sensor now reports 3, and the pull to refresh brings the fault count of the
        // first place to 1.
        server.report("860000000000003", "3");
        AppRun.pullToRefresh((SwipeRefreshLayout) main.getSupportFragmentManager().findFragmentByTag("device_tab").getView().findViewById(R.id.swipe_refresh_layout));
        AppRun.until(() -> "1".equals(text(list.getChildAt(0), R.id.tv_breakdown_count)));

        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // A row click opens the device list for that place, with the summary under "place".
        AppPalceEquipmentDTO opened = (AppPalceEquipmentDTO) AppRun.started(DeviceListActivity.class).getBundleExtra("bundle").getSerializable("place");
        assertEquals(Long.valueOf(place), opened.getPlaceId());
    }

    @Test
    public void placeDevicesPageAndReset() {
        for (int i = 1; i <= 12; i++) {
            // Zero-pads i below 10, so i = 1 gives 860000000000101 and i = 12 gives
            // 860000000000112.
            server.addSensor(place, "8600000000001" + (i < 10 ? "0" + i : "" + i), "10", i + "楼");
        }
        server.report("860000000000101", "2");
        DeviceListActivity devices = openDeviceList();
        RecyclerView list = devices.findViewById(R.id.recycler_view);
        // These are item counts, not sensor counts. 13 is one more than the 12 sensors, so the
        // adapter holds a row beyond the data. 11 is the first load, and scrolling near the end
        // brings the rest.
        AppRun.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        AppRun.until(() -> list.getAdapter().getItemCount() == 13);

        list.scrollToPosition(0);
        // Gives the list time to lay out after scrolling back to the top.
        AppRun.wait(java.time.Duration.ofMillis(50));
        View fire = list.getChildAt(0);
        // Row 0 is 860000000000101, the sensor that reported 2. Only that row shows a reset
        // button.
        assertEquals("火警", text(fire, R.id.tv_device_status));
        assertEquals(View.VISIBLE, fire.findViewById(R.id.btn_reset).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_reset).getVisibility());
        fire.findViewById(R.id.btn_reset).performClick();
        assertEquals("确定复位该设备吗?", dialogTitle());
        dialog().findViewById(R.id.confirm_tv).performClick();
        AppRun.until(() -> ShadowToast.showedToast("设备复位成功"));
        // The new status shows only after a refresh.
        AppRun.pullToRefresh((SwipeRefreshLayout) devices.findViewById(R.id.swipe_refresh_layout));
        AppRun.until(() -> "正常".equals(text(list.getChildAt(0), R.id.tv_device_status)));

        list.getChildAt(1).findViewById(R.id.ll_item).performClick();
        // The second row opens detail with its sensor under "device_id".
        AppEquipmentMotinorDTO device = (AppEquipmentMotinorDTO) AppRun.started(DeviceDetailActivity.class).getBundleExtra("bundle").getSerializable("device_id");
        assertEquals("860000000000102", device.getEquipmentId());
    }

    @Test
    public void answersAfterLeavingAScreen() {
        server.addSensor(place, SENSOR, "10", "一楼");
        server.report(SENSOR, "2");
        // The device tab closed before its places arrive doesn't show them.
        server.holdAnswers();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView places = main.get().getSupportFragmentManager().findFragmentByTag("device_tab").getView().findViewById(R.id.recycler_view);
        AppRun.leaveBeforeAnswers(server, main);
        assertTrue(((BaseQuickAdapter) places.getAdapter()).getData().isEmpty());

        // A reset confirmed just before leaving the list still tells its result.
        ActivityController<DeviceListActivity> devices = Robolectric.buildActivity(DeviceListActivity.class, deviceListIntent()).setup();
        RecyclerView list = devices.get().findViewById(R.id.recycler_view);
        AppRun.until(() -> list.getChildCount() >= 1 && ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1);
        list.getChildAt(0).findViewById(R.id.btn_reset).performClick();
        // Held only after the list has loaded, so that answer comes through and only the reset
        // answer is held back.
        server.holdAnswers();
        dialog().findViewById(R.id.confirm_tv).performClick();
        AppRun.leaveBeforeAnswers(server, devices);
        // The reset toast still shows after the list screen has been left.
        assertTrue(ShadowToast.showedToast("设备复位成功"));
    }

    private DeviceDetailActivity openDetail(String imei) {
        // Only the imei is set. Each call builds a new screen, which loads the device itself, and
        // the call waits until the imei field is filled.
        AppEquipmentMotinorDTO device = new AppEquipmentMotinorDTO();
        device.setEquipmentId(imei);
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_id", device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceDetailActivity.class).putExtra("bundle", bundle);
        DeviceDetailActivity detail = Robolectric.buildActivity(DeviceDetailActivity.class, intent).setup().get();
        AppRun.until(() -> !text(detail, R.id.tv_device_imel).isEmpty());
        return detail;
    }

    @Test
    public void deviceDetailShowsFireAndFaults() {
        server.addSensor(place, SENSOR, "30", "一楼");
        // Type code 30 with report 3 shows as a fault, with a reason row and no reset button.
        server.report(SENSOR, "3");
        DeviceDetailActivity fault = openDetail(SENSOR);
        assertEquals("点型光电感烟火灾探测器", text(fault, R.id.tv_device_type));
        assertEquals("故障", text(fault, R.id.tv_device_status));
        assertEquals(View.VISIBLE, fault.findViewById(R.id.ll_reason).getVisibility());
        assertEquals("传感器故障", text(fault, R.id.tv_breakdown_reason));
        assertEquals("一楼", text(fault, R.id.tv_device_position));
        assertEquals("一号仓库", text(fault, R.id.tv_device_name));
        assertEquals(PHONE, text(fault, R.id.tv_device_phone));
        assertEquals(View.GONE, fault.findViewById(R.id.btn_reset).getVisibility());

        server.report(SENSOR, "2");
        DeviceDetailActivity fire = openDetail(SENSOR);
        // After report 2 the status shows in the red5 colour and can be reset. A freshly opened
        // detail then shows normal.
        assertEquals(fire.getResources().getColor(R.color.red5), ((TextView) fire.findViewById(R.id.tv_device_status)).getCurrentTextColor());
        AppRun.click(fire, R.id.btn_reset);
        dialog().findViewById(R.id.confirm_tv).performClick();
        AppRun.until(() -> ShadowToast.showedToast("设备复位成功"));
        assertEquals("正常", text(openDetail(SENSOR), R.id.tv_device_status));
    }

    @Test
    public void placeDevicesFromHomeShowTheMarker() {
        server.addSensor(place, SENSOR, "10", "一楼");
        HomePlaceDTO home = new HomePlaceDTO();
        home.setPlaceId(place);
        home.setPlaceName("一号仓库");
        // The coordinates travel as strings under "site_key". The first map marker's longitude
        // must equal the given gpsLong.
        home.setGpsLat("30.27");
        home.setGpsLong("120.15");
        Bundle bundle = new Bundle();
        bundle.putSerializable("site_key", home);
        SiteDeviceActivity site = Robolectric.buildActivity(SiteDeviceActivity.class,
                SiteDeviceActivity.createIntent(RuntimeEnvironment.getApplication(), bundle)).setup().get();
        RecyclerView list = site.findViewById(R.id.recycler_view);
        // Two items for one sensor: the adapter holds a row beyond the data.
        AppRun.until(() -> list.getChildCount() >= 1 && list.getAdapter().getItemCount() == 2);
        assertEquals(SENSOR, text(list.getChildAt(0), R.id.tv_device_code));
        Marker marker = ((TextureMapView) site.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0);
        assertEquals(120.15, marker.getPosition().longitude, 1e-9);
    }

    @Test
    public void placeWithoutSensorsListsNone() {
        RecyclerView list = openDeviceList().findViewById(R.id.recycler_view);
        AppRun.until(() -> list.getChildCount() == 1);
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        // With no sensors, the only row is the empty-state tip.
        assertEquals("暂无数据", text(list.getChildAt(0), R.id.tv_exception_tip_text));
    }
}
