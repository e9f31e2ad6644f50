/*
 * Robolectric tests that drive the place screens end to end against an in-process backend:
 * creating a place through the add form and the contact picker, form checks, the picker's letter
 * index, empty book and selection cap, removing contact rows, swipe deletion in the list, the
 * detail screen and dialling, editing, and the site info screen. setUp gives every test the same
 * logged-in phone, device position and four address-book contacts, so expected texts such as the
 * area "杭州市西湖区" come straight from it. The private helpers chain screens (form → picker, list →
 * detail → edit), and loading is asynchronous, so most steps poll with AppRun.until before
 * asserting.
 */
package com.solbenix.app.biz;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.solbenix.app.AppRun;
import com.solbenix.app.HostGeocoder;
import com.solbenix.app.R;
import com.solbenix.app.biz.contacts.ContactsActivity;
import com.solbenix.app.biz.main.MainActivity;
import com.solbenix.app.biz.site.SiteActivity;
import com.solbenix.app.biz.site.add.AddSiteActivity;
import com.solbenix.app.biz.site.detail.SiteDetailActivity;
import com.solbenix.app.biz.site.edit.EditSiteActivity;
import com.solbenix.app.biz.site.list.SiteListActivity;
import com.solbenix.app.widget.dialog.MyAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

    /**
     * Login account; the add form also pre-fills it as the leader phone, and the detail screen
     * dials it.
     */
    private static final String PHONE = "13800138000";
    /**
     * Tests seed places and sensors on this backend directly and can hold or release its answers
     * to control when screens get data.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // The backend is created first because login is made against it.
        server = AppRun.backend();
        AppRun.login(server, PHONE);
        AppRun.position(30.27, 120.15, "浙江省", "杭州市", "西湖区", "文三路1号");
        // Arguments alternate name and number, giving four contacts whose phones are written with
        // dashes, with spaces or as bare digits.
        AppRun.contacts("张三", "138-0000-0001", "李四", "138 0000 0002", "Alice", "13800000003", "123", "13800000004");
    }

    /**
     * Fails with a NullPointerException if the id is absent from the activity, since findViewById
     * then returns null.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Works only when the newest dialog is a MyAlertDialog; the always-true wait is a settling
     * step after the click, before callers assert.
     */
    private static void confirm() {
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_tv).performClick();
        AppRun.until(() -> true);
    }

    /**
     * The area text is the city and district from setUp joined ("杭州市" + "西湖区"), so waiting for it
     * means the position lookup has filled the form.
     */
    private AddSiteActivity openAddSite() {
        AddSiteActivity add = Robolectric.buildActivity(AddSiteActivity.class).setup().get();
        AppRun.answerPermissions(add, true);
        AppRun.until(() -> "杭州市西湖区".equals(text(add, R.id.tv_place_area)));
        return add;
    }

    private ContactsActivity pickContacts(android.app.Activity form) {
        AppRun.click(form, R.id.btn_add_contactor);
        // The contacts permission is answered on the form, which asks for it before the picker
        // opens.
        AppRun.answerPermissions(form, true);
        return AppRun.opened(ContactsActivity.class);
    }

    /**
     * Only the row views the RecyclerView has laid out are returned, not all adapter items, so
     * index 0 is the first row on screen and indexes shift after scrolling.
     */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void addPlaceWithContacts() {
        AddSiteActivity add = openAddSite();
        // Address and leader phone are pre-filled from the setUp position and login, not typed.
        assertEquals("文三路1号", text(add, R.id.et_place_address));
        assertEquals(PHONE, text(add, R.id.et_place_phone));
        AppRun.type(add, R.id.et_place_name, "一号仓库");
        AppRun.type(add, R.id.et_place_leader, "王五");

        ContactsActivity contacts = pickContacts(add);
        RecyclerView list = contacts.findViewById(R.id.content_list);
        // One row per setUp contact.
        AppRun.until(() -> list.getChildCount() == 4);
        rows(list).get(0).findViewById(R.id.cb_contact).performClick();
        rows(list).get(2).findViewById(R.id.cb_contact).performClick();
        AppRun.click(contacts, R.id.toolbar_right_tv);
        assertTrue(contacts.isFinishing());
        LinearLayout added = add.findViewById(R.id.ll_contactor);
        // Picking two rows and confirming adds two contact rows to the form.
        assertEquals(2, added.getChildCount());

        AppRun.click(add, R.id.toolbar_right_tv);
        AppRun.until(() -> ShadowToast.showedToast("场所新建成功!"));
        AppRun.started(MainActivity.class);

        SiteListActivity places = Robolectric.buildActivity(SiteListActivity.class).setup().get();
        RecyclerView placeList = places.findViewById(R.id.recycler_view);
        AppRun.until(() -> placeList.getChildCount() == 1 && "一号仓库".equals(text(placeList.getChildAt(0), R.id.tv_place_name)));
        SiteDetailActivity detail = openDetail(places);
        LinearLayout contactRows = detail.findViewById(R.id.ll_contactor);
        AppRun.until(() -> contactRows.getChildCount() == 2);
        assertEquals("Alice", text(contactRows.getChildAt(0), R.id.tv_contactor_name));
        // The second contact's phone comes back as bare digits even though setUp gave it with
        // dashes ("138-0000-0001" → "13800000001").
        assertEquals("13800000001", text(contactRows.getChildAt(1), R.id.tv_contactor_phone));
        assertEquals("王五", text(detail, R.id.tv_place_leader));
        assertEquals("杭州市西湖区", text(detail, R.id.tv_place_area));
    }

    @Test
    public void formFieldsAreCheckedBeforeSending() {
        AddSiteActivity add = openAddSite();
        // With every field empty, the name check is the one reported.
        AppRun.click(add, R.id.toolbar_right_tv);
        assertEquals("场所名称不能为空!", ShadowToast.getTextOfLatestToast());

        AppRun.type(add, R.id.et_place_name, "一号仓库");
        AppRun.type(add, R.id.et_place_leader, "王五");
        // Seven digits, too short to pass as a mobile number.
        AppRun.type(add, R.id.et_place_phone, "1380013");
        AppRun.click(add, R.id.toolbar_right_tv);
        assertEquals("负责人手机号格式不正确!", ShadowToast.getTextOfLatestToast());

        // The phone is still invalid here, yet the area message is expected, so the area is
        // checked before the phone.
        AppRun.type(add, R.id.tv_place_area, "");
        AppRun.click(add, R.id.toolbar_right_tv);
        assertEquals("请开启定位选择场所区域!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactsAreGroupedByLetterAndCapped() {
        // Sixty strings make thirty name/number pairs.
        String[] many = new String[60];
        for (int i = 0; i < 26; i++) {
            many[2 * i] = (char) ('A' + i) + "name";
            // %04d pads the index, e.g. i = 7 gives "13800000007".
            many[2 * i + 1] = "1380000" + String.format("%04d", i);
        }
        for (int i = 26; i < 30; i++) {
            // Names "#26" to "#29" start with no letter, so they land after the lettered ones.
            many[2 * i] = "#" + i;
            many[2 * i + 1] = "1390000" + String.format("%04d", i);
        }
        AppRun.contacts(many);
        android.os.Bundle args = new android.os.Bundle();
        com.solbenix.app.data.domain.ContactsDTO limits = new com.solbenix.app.data.domain.ContactsDTO();
        // Up to 5 in total with 3 already chosen leaves 2 more picks, which is the count in the
        // toast checked below.
        limits.setMaxCount(5);
        limits.setHasSelectCount(3);
        args.putSerializable("contact_key", limits);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        // The limits reach the picker as an intent extra under "contact_key", so it is started
        // directly rather than from a form, and permission is granted beforehand.
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class, ContactsActivity.createIntent(RuntimeEnvironment.getApplication(), args)).setup().get();
        RecyclerView list = contacts.findViewById(R.id.content_list);
        AppRun.until(() -> list.getChildCount() > 0);
        assertEquals("Aname", text(list.getChildAt(0), R.id.tv_name));
        // Thirty items, one per contact, so group letters add no extra rows.
        assertEquals(30, list.getAdapter().getItemCount());

        // Row 25 is not laid out before the sidebar touch, so its presence later shows the touch
        // scrolled the list.
        assertTrue(list.getLayoutManager().findViewByPosition(25) == null);
        View sideBar = contacts.findViewById(R.id.contact_sidebar);
        // The sidebar is taken as 27 equal slots (A–Z and #); 25.5/27 of the height is the middle
        // of slot 25, the letter Z.
        float y = sideBar.getHeight() * 25.5f / 27;
        sideBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        AppRun.until(() -> true);
        assertEquals("Z", text(contacts, R.id.content_dialog));
        AppRun.wait(Duration.ofMillis(50));
        assertEquals("Zname", text(list.getLayoutManager().findViewByPosition(25), R.id.tv_name));

        list.scrollToPosition(0);
        AppRun.wait(Duration.ofMillis(50));
        // Two picks plus the 3 already chosen reach the cap of 5.
        rows(list).get(0).findViewById(R.id.cb_contact).performClick();
        rows(list).get(1).findViewById(R.id.cb_contact).performClick();
        CheckBox third = rows(list).get(2).findViewById(R.id.cb_contact);
        third.performClick();
        assertEquals("最多只能选择2个联系人", ShadowToast.getTextOfLatestToast());
        // The refused pick must also leave the box unchecked, not just show the toast.
        assertTrue(!third.isChecked());
    }

    @Test
    public void noContactsOrNoPermission() {
        // No arguments, so the address book is empty.
        AppRun.contacts();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        ContactsActivity contacts = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        AppRun.until(() -> contacts.findViewById(R.id.emptyview).getVisibility() == View.VISIBLE);
        assertEquals("通讯录没有联系人", text(contacts, R.id.tv_exception_tip_text));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.READ_CONTACTS");
        ContactsActivity refused = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // The refusal is answered on the picker itself, which then reports the missing permission
        // by toast.
        AppRun.answerPermissions(refused, false);
        assertEquals("请打开读取通讯录权限!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void contactRowIsRemovedAfterConfirming() {
        AddSiteActivity add = openAddSite();
        ContactsActivity contacts = pickContacts(add);
        RecyclerView list = contacts.findViewById(R.id.content_list);
        AppRun.until(() -> list.getChildCount() == 4);
        rows(list).get(1).findViewById(R.id.cb_contact).performClick();
        AppRun.click(contacts, R.id.toolbar_right_tv);
        LinearLayout added = add.findViewById(R.id.ll_contactor);
        assertEquals(1, added.getChildCount());

        // Deleting asks first; the row stays until the dialog is confirmed.
        added.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("确定删除此联系人吗?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        confirm();
        assertEquals(0, added.getChildCount());
    }

    /**
     * Adds 一号仓库 through the form, with the phone's contact in the row.
     */
    private void addPlace(int contactRow) {
        AddSiteActivity add = openAddSite();
        AppRun.type(add, R.id.et_place_name, "一号仓库");
        AppRun.type(add, R.id.et_place_leader, "王五");
        ContactsActivity contacts = pickContacts(add);
        RecyclerView list = contacts.findViewById(R.id.content_list);
        AppRun.until(() -> list.getChildCount() == 4);
        // contactRow indexes the picker's on-screen rows; 3 is the contact named "123", as the
        // site info test shows.
        rows(list).get(contactRow).findViewById(R.id.cb_contact).performClick();
        AppRun.click(contacts, R.id.toolbar_right_tv);
        AppRun.click(add, R.id.toolbar_right_tv);
        AppRun.until(() -> ShadowToast.showedToast("场所新建成功!"));
    }

    private SiteDetailActivity openDetail(SiteListActivity places) {
        RecyclerView list = places.findViewById(R.id.recycler_view);
        // Opens the first laid-out row; at least one row must be shown already.
        list.getChildAt(0).findViewById(R.id.rl_item).performClick();
        return AppRun.opened(SiteDetailActivity.class);
    }

    @Test
    public void placeListDeletesBySwiping() {
        long kept = server.addPlace(PHONE, "一号仓库", "文三路1号", 30.27, 120.15);
        server.addPlace(PHONE, "二号仓库", "文三路2号", 30.28, 120.16);
        // Only the kept place gets a sensor, so the second place can be deleted and the first
        // cannot.
        server.addSensor(kept, "860000000000001", "10", "一楼");
        SiteListActivity places = Robolectric.buildActivity(SiteListActivity.class).setup().get();
        RecyclerView list = places.findViewById(R.id.recycler_view);
        AppRun.until(() -> list.getChildCount() == 2);
        assertEquals("文三路2号", text(list.getChildAt(1), R.id.tv_place_address));

        View second = list.getChildAt(1);
        AppRun.swipeLeft(second, 600);
        // A positive scroll offset means the swipe slid the row open to show its delete button.
        assertTrue(second.getScrollX() > 0);
        second.findViewById(R.id.btn_delete).performClick();
        assertEquals("删除后不可恢复，确认删除？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString());
        confirm();
        // Success needs both the toast and the list shrinking to one row.
        AppRun.until(() -> ShadowToast.showedToast("删除成功!") && list.getChildCount() == 1);

        View first = list.getChildAt(0);
        AppRun.swipeLeft(first, 600);
        first.findViewById(R.id.btn_delete).performClick();
        confirm();
        AppRun.until(() -> ShadowToast.showedToast("该场所还有设备关联，请先解绑设备后再来删除场所"));
        // After the refusal the row is slid shut again.
        assertEquals(0, first.getScrollX());
        AppRun.pullToRefresh((SwipeRefreshLayout) places.findViewById(R.id.swipe_refresh_layout));
        // A refresh still shows one row, so the refused place remains on the server.
        AppRun.until(() -> list.getChildCount() == 1);
    }

    @Test
    public void placeDetailShowsThePlaceAndCalls() {
        server.addPlace(PHONE, "一号仓库", "文三路1号", 30.27, 120.15);
        SiteListActivity places = Robolectric.buildActivity(SiteListActivity.class).setup().get();
        AppRun.until(() -> ((RecyclerView) places.findViewById(R.id.recycler_view)).getChildCount() == 1);
        // Until the detail has arrived, editing doesn't open.
        server.holdAnswers();
        SiteDetailActivity detail = openDetail(places);
        // Clearing earlier starts makes the null check below see only what the edit click might
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRun.click(detail, R.id.toolbar_right_tv);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        server.releaseAnswers();
        // A non-empty name shows the held detail has now arrived.
        AppRun.until(() -> !text(detail, R.id.tv_place_name).isEmpty());

        assertEquals("文三路1号", text(detail, R.id.tv_place_address));
        assertEquals(PHONE, text(detail, R.id.tv_place_phone));
        Marker marker = ((TextureMapView) detail.findViewById(R.id.map)).getMap().getMapScreenMarkers().get(0);
        // The map marker sits at the coordinates the place was stored with, within 1e-9.
        assertEquals(30.27, marker.getPosition().latitude, 1e-9);
        assertEquals(120.15, marker.getPosition().longitude, 1e-9);

        AppRun.click(detail, R.id.iv_call);
        assertEquals("呼叫", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_tv)).getText().toString());
        confirm();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the number filled in; nothing is called.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:" + PHONE), dial.getData());
    }

    /**
     * Opens the edit form of the user's one place from its detail, once the form is filled.
     */
    private EditSiteActivity openEdit() {
        SiteListActivity places = Robolectric.buildActivity(SiteListActivity.class).setup().get();
        AppRun.until(() -> ((RecyclerView) places.findViewById(R.id.recycler_view)).getChildCount() == 1);
        SiteDetailActivity detail = openDetail(places);
        // Edit does not open before the detail arrives, so the wait must come before the click.
        AppRun.until(() -> !text(detail, R.id.tv_place_name).isEmpty());
        AppRun.click(detail, R.id.toolbar_right_tv);
        EditSiteActivity edit = AppRun.opened(EditSiteActivity.class);
        AppRun.until(() -> "一号仓库".equals(text(edit, R.id.et_place_name)));
        return edit;
    }

    @Test
    public void editPlaceSavesTheChanges() {
        addPlace(0);
        EditSiteActivity edit = openEdit();
        assertEquals("编辑场所", text(edit, R.id.toolbar_title));
        // Back on the form after the phone has moved, as from the contacts, the place stays put.
        String address = text(edit, R.id.et_place_address);
        // A new position in another district; the pause/resume pair below stands in for coming
        // back to the form.
        AppRun.position(30.18, 120.26, "浙江省", "杭州市", "萧山区", "市心路1号");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        AppRun.until(() -> true);
        assertEquals("杭州市西湖区", text(edit, R.id.tv_place_area));
        assertEquals(address, text(edit, R.id.et_place_address));
        LinearLayout editRows = edit.findViewById(R.id.ll_contactor);
        // The one contact picked by addPlace(0).
        assertEquals(1, editRows.getChildCount());

        AppRun.type(edit, R.id.et_place_name, "一号总仓");
        editRows.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        confirm();
        AppRun.click(edit, R.id.toolbar_right_tv);
        AppRun.until(() -> ShadowToast.showedToast("更新成功!"));
        // Saving returns to the main screen.
        AppRun.started(MainActivity.class);

        SiteDetailActivity detail = openDetail(Robolectric.buildActivity(SiteListActivity.class).setup().get());
        AppRun.until(() -> "一号总仓".equals(text(detail, R.id.tv_place_name)));
        assertEquals(address, text(detail, R.id.tv_place_address));
        // The renamed place keeps its address and has no contacts left after the row was deleted.
        assertEquals(0, ((LinearLayout) detail.findViewById(R.id.ll_contactor)).getChildCount());
    }

    @Test
    public void editFormFillsWhenNoAddressIsFound() {
        addPlace(0);
        // Going by the test's name, the reset leaves the geocoder with no address, yet the area
        // must still show the stored district.
        HostGeocoder.reset();
        assertEquals("杭州市西湖区", text(openEdit(), R.id.tv_place_area));
    }

    @Test
    public void siteInfoShowsTheUsersPlace() {
        addPlace(3);

        SiteActivity site = Robolectric.buildActivity(SiteActivity.class).setup().get();
        AppRun.until(() -> "一号仓库".equals(text(site, R.id.tv_site_name)));
        assertEquals("文三路1号", text(site, R.id.tv_site_address));
        LinearLayout content = site.findViewById(R.id.ll_content);
        // The one contact picked, row 3, appears as the first emergency contact.
        assertEquals("123", text(content.getChildAt(0), R.id.tv_emergency_name));
        assertEquals(1, ((TextureMapView) site.findViewById(R.id.map)).getMap().getMapScreenMarkers().size());

        // A screen closed before the place arrives takes no harm from it.
        server.holdAnswers();
        AppRun.leaveBeforeAnswers(server, Robolectric.buildActivity(SiteActivity.class).setup());
    }
}
