/*
 * Hosts a four-tab bottom navigation (home, device, notice, mine) whose icons, ids and titles come
 * from parallel arrays indexed by tab position. initView registers for EventBus and configures the
 * TabLayout, then initTabs builds the tab views and initFragments adds all four fragments to one
 * container, leaving only home visible. Selecting a tab recolours every tab and then switchTab
 * shows one fragment, hides the other three and switches between full-screen and app-bar mode.
 * Fragments are found by tag, so instances restored on recreation are reused. A sticky notice
 * event opens the notice detail screen, and two back presses within two seconds exit the app.
 */
package com.solbenix.app.biz.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;
import com.solbenix.app.biz.device.DeviceFragment;
import com.solbenix.app.biz.mine.MineFragment;
import com.solbenix.app.biz.mine.MinePresenterImpl;
import com.solbenix.app.biz.notice.NoticeTabFragment;
import com.solbenix.app.biz.notice.detail.NoticeDetailActivity;
import com.solbenix.app.data.event.FireAlarmEvent;
import com.solbenix.app.data.event.NoticeMessageHolder;
import com.solbenix.app.e.EmptyTabSelectedListener;
import com.solbenix.app.utils.ActivityStack;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.StatusBarUtils;
import com.solbenix.app.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ToolbarActivity {
    /**
     * The four arrays are indexed alike: position i in each belongs to the same tab, so adding or
     * reordering a tab means changing all four together.
     */
    private static final int[] TAB_ICONS = new int[]{
            R.drawable.home,
            R.drawable.device,
            R.drawable.message,
            R.drawable.mine
    };
    private static final int[] TAB_ICONS_SELECTED = new int[]{
            R.drawable.home_selected,
            R.drawable.device_selected,
            R.drawable.message_selected,
            R.drawable.mine_selected
    };
    /**
     * These become the ids of the tab views, and switchTab chooses its branch by them, so each
     * must be distinct.
     */
    private static final int[] TAB_IDS = new int[]{
            R.id.home,
            R.id.device,
            R.id.notice,
            R.id.mine
    };
    private static final int[] TAB_TITLES = new int[]{
            R.string.string_home,
            R.string.string_device,
            R.string.string_notice,
            R.string.string_mine
    };

    private TabLayout tabLayout;
    private MainFragment homeFragment;
    private DeviceFragment deviceFragment;
    private NoticeTabFragment noticeFragment;
    private MineFragment mineFragment;
    private boolean exitPressed;

    /**
     * Puts the caller's bundle under the BUNDLE key as a single extra.
     */
    public static Intent newIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    private EmptyTabSelectedListener tabListener = new EmptyTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Every tab's custom view must be the TextView built in initTabs. For example,
            // selecting position 2 gives that tab the primary text colour and message_selected,
            // and the other three get gray2 and their plain icons.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TextView textView = (TextView) tabLayout.getTabAt(i).getCustomView();
                if (i == tab.getPosition()) {
                    textView.setTextColor(getResources().getColor(R.color.textColorPrimary));
                    textView.setCompoundDrawables(null, loadTabDrawable(TAB_ICONS_SELECTED[i]), null, null);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.gray2));
                    textView.setCompoundDrawables(null, loadTabDrawable(TAB_ICONS[i]), null, null);
                }
            }
            // The first addTab in initTabs selects tab 0 and reaches this call before
            // initFragments has run; switchTab then finds no tagged fragments and returns, which
            // is why initFragments leaves home visible.
            switchTab(tab);
        }
    };

    /**
     * No single fragment is supplied here; the four tab fragments are added by initFragments.
     */
    @Override
    protected Fragment getFragment() {
        return null;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The subscriber is sticky, so a NoticeMessageHolder posted before this registration is
        // delivered right after it.
        EventBus.getDefault().register(this);
        tabLayout = findViewById(R.id.tab_bottom);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(tabListener);
        showAppbarLayout(false);
        setFullScreen(true);
        showBackBtn(false);
        StatusBarUtils.transparent(this);

        initTabs();
    }

    @Override
    protected void onDestroy() {
        // Both sticky events are removed so a later registration does not receive them again.
        EventBus.getDefault().removeStickyEvent(NoticeMessageHolder.class);
        EventBus.getDefault().removeStickyEvent(FireAlarmEvent.class);
        super.onDestroy();
    }

    private Drawable loadTabDrawable(int id) {
        // Bounds must be set because setCompoundDrawables uses the drawable's own bounds, and a
        // drawable without bounds would not be drawn.
        Drawable drawable = getResources().getDrawable(id);
        if (drawable == null) return null;
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void switchTab(TabLayout.Tab tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment home = getSupportFragmentManager().findFragmentByTag("home_tab");
        Fragment device = getSupportFragmentManager().findFragmentByTag("device_tab");
        Fragment notice = getSupportFragmentManager().findFragmentByTag("notice_tab");
        Fragment mine = getSupportFragmentManager().findFragmentByTag("mine_tab");
        // Returns without change if any tagged fragment is still missing, such as before the
        // transaction from initFragments has run.
        if (transaction == null) return;
        if (home == null || device == null || notice == null) return;
        if (mine == null) return;
        // Home and mine run full screen without the app bar; device and notice show the app bar
        // over a black status-bar placeholder.
        switch (tab.getCustomView().getId()) {
            case R.id.home:
                setFullScreen(true);
                showAppbarLayout(false);
                transaction.show(home);
                transaction.hide(device);
                transaction.hide(notice);
                transaction.hide(mine);
                transaction.commit();
                return;
            case R.id.device:
                setFullScreen(false);
                showAppbarLayout(true);
                transaction.hide(home);
                transaction.show(device);
                transaction.hide(notice);
                transaction.hide(mine);
                transaction.commit();
                // The device title is a literal string, while notice and mine take theirs from
                // TAB_TITLES at positions 2 and 3.
                setTitle("场所设备");
                return;
            case R.id.mine:
                setFullScreen(true);
                showAppbarLayout(false);
                transaction.hide(home);
                transaction.hide(device);
                transaction.hide(notice);
                transaction.show(mine);
                transaction.commit();
                setTitle(getString(TAB_TITLES[3]));
                return;
            case R.id.notice:
                setFullScreen(false);
                showAppbarLayout(true);
                transaction.hide(home);
                transaction.hide(device);
                transaction.show(notice);
                transaction.hide(mine);
                transaction.commit();
                setTitle(getString(TAB_TITLES[2]));
                return;
        }
    }

    /**
     * In full screen the status-bar placeholder is hidden and the status bar is made transparent;
     * otherwise the placeholder is shown in black.
     */
    private void setFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            showOrHiddenViewBarPlace(false);
            StatusBarUtils.transparent(this);
        } else {
            showOrHiddenViewBarPlace(true);
            setViewStatusBarPlaceColor(R.color.black);
        }
    }

    private void initTabs() {
        for (int i = 0; i < TAB_ICONS.length; i++) {
            // Inflated without a parent, since the TabLayout attaches the view as the tab's custom
            // view.
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.tab_item, null);
            item.setId(TAB_IDS[i]);
            item.setText(getString(TAB_TITLES[i]));
            item.setCompoundDrawables(null, loadTabDrawable(TAB_ICONS[i]), null, null);
            tabLayout.addTab(tabLayout.newTab().setCustomView(item));
        }
        // Tabs come first, so each one exists before any fragment is added.
        initFragments();
    }

    private void initFragments() {
        // New instances are created on every call but are only added when no fragment with the
        // same tag was restored.
        homeFragment = MainFragment.newInstance();
        deviceFragment = DeviceFragment.newInstance();
        noticeFragment = NoticeTabFragment.newInstance();
        mineFragment = MineFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment home = getSupportFragmentManager().findFragmentByTag("home_tab");
        Fragment device = getSupportFragmentManager().findFragmentByTag("device_tab");
        Fragment notice = getSupportFragmentManager().findFragmentByTag("notice_tab");
        Fragment mine = getSupportFragmentManager().findFragmentByTag("mine_tab");
        // On recreation the restored home and mine tabs get the presenters.
        if (home == null) {
            new MainPresenterImpl(homeFragment);
            transaction.add(getFragmentContentId(), homeFragment, "home_tab");
        } else new MainPresenterImpl((MainFragment) home);
        // Device and notice are added hidden and get no presenter here, while home is added
        // visible as the default tab.
        if (device == null)
            transaction.add(getFragmentContentId(), deviceFragment, "device_tab").hide(deviceFragment);
        if (notice == null)
            transaction.add(getFragmentContentId(), noticeFragment, "notice_tab").hide(noticeFragment);
        if (mine == null) {
            new MinePresenterImpl(mineFragment);
            transaction.add(getFragmentContentId(), mineFragment, "mine_tab").hide(mineFragment);
        } else new MinePresenterImpl((MineFragment) mine);
        // All adds and hides go in one transaction, so the tabs appear together when it runs.
        transaction.commit();
    }

    /**
     * 监听返回按键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 两秒内再按一次返回键退出应用
            if (exitPressed) {
                ActivityStack.getInstance().finishAllAndExit();
                return true;
            }
            ToastUtils.show(this, "再按一次退出", Toast.LENGTH_SHORT);
            exitPressed = true;
            // A Handler created on the main thread clears the flag after 2000 ms. Returning true
            // consumes the key, so the first press shows the hint without closing the activity.
            new Handler().postDelayed(() -> exitPressed = false, 2000);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveNotice(NoticeMessageHolder holder) {
        if (holder != null) {
            // The sticky event is removed before launching, so the detail screen opens once per
            // posted notice.
            EventBus.getDefault().removeStickyEvent(NoticeMessageHolder.class);
            Bundle bundle = new Bundle();
            // The notice is passed under the key "notice_dto" in the bundle given to
            // NoticeDetailActivity.createIntent.
            bundle.putSerializable("notice_dto", holder.getNotice());
            ActivityUtils.startActivity(this, NoticeDetailActivity.createIntent(this, bundle));
        }
    }
}
