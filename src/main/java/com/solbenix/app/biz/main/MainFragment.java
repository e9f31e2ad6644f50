/*
 * Builds the home screen, which shows the current city and its weather, an overall device status
 * banner, and a list of places with a footer button to add one. initView registers with EventBus,
 * sets up the location client, pull-to-refresh and the list, then asks the presenter for a version
 * check and schedules a delayed safe-keeper query. Results come back through the MainView
 * callbacks. The fireAlarmPending flag ties a sticky fire alarm event, a home data reload and a
 * location result together. When reloaded home data report FIRE, location is requested again, and
 * the next location result opens the sirens screen. A denied permission also opens it, in that
 * case without a fresh fix.
 */
package com.solbenix.app.biz.main;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zj.fws.common.service.facade.enums.EquipmentMonitorStatusEnum;
import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.zj.fws.common.service.facade.model.ChinaCityListDTO;
import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.zj.fws.common.service.facade.model.HomePlaceDTO;
import com.zj.fws.common.service.facade.model.WeatherAirDataDTO;
import com.zj.fws.common.service.facade.model.vo.HomeVO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.device.detail.DeviceDetailActivity;
import com.solbenix.app.biz.device.sitedevice.SiteDeviceActivity;
import com.solbenix.app.biz.main.adapter.MainAdapter;
import com.solbenix.app.biz.scan.ScanCodeActivity;
import com.solbenix.app.biz.sirens.SirensActivity;
import com.solbenix.app.biz.site.add.AddSiteActivity;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.data.event.FireAlarmEvent;
import com.solbenix.app.data.event.FireRecoverEvent;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.AppManager;
import com.solbenix.app.utils.LocationConverter;
import com.solbenix.app.utils.LogUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.dialog.SafeKeeperDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFragment extends BaseFragment<MainContract.MainPresenter> implements MainContract.MainView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_scan)
    LinearLayout llScan;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.rl_status)
    RelativeLayout rlStatus;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.tv_weather)
    TextView tvWeather;
    @BindView(R.id.tv_nice)
    TextView tvNice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Created in initLocation and set to null in destroyLocationClient, so late callbacks must
     * check it before use.
     */
    private AMapLocationClient locationClient = null;
    private SafeKeeperDialog safeKeeperDialog;
    private MainAdapter adapter;
    /**
     * Holds the last successful fix. While it is null, a failed fix or a denied permission falls
     * back to the default city's weather.
     */
    private AMapLocation location;

    /**
     * Holds the last home data received. Before the first result arrives it is null, and both
     * status clicks and openSirens then do nothing.
     */
    private HomeVO homeInfo;
    /**
     * Set by a fire alarm event. It is cleared by a recover event, by clearPlaces, or when a
     * location result or a denied permission consumes it to open the sirens screen.
     */
    private boolean fireAlarmPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // Registering delivers any sticky FireAlarmEvent or FireRecoverEvent posted earlier
        // straight to the subscribers below.
        EventBus.getDefault().register(this);

        initLocation();
        initSwipeRefresh();
        initRecyclerView();
        checkAppVersion();
        querySafeKeeperLater();
    }

    @Override
    public void onDestroyView() {
        if (safeKeeperDialog != null) {
            safeKeeperDialog.dismiss();
            safeKeeperDialog = null;
        }
        destroyLocationClient();

        // Dropping the sticky events here keeps a later registration from replaying an alarm the
        // destroyed view already received.
        EventBus.getDefault().removeStickyEvent(FireAlarmEvent.class);
        EventBus.getDefault().removeStickyEvent(FireRecoverEvent.class);

        super.onDestroyView();
    }

    @Subscribe(sticky = true)
    public void onFireAlarmEvent(FireAlarmEvent event) {
        if (event != null) {
            // The event is removed before it is handled, so it is processed only once even if the
            // fragment registers again.
            EventBus.getDefault().removeStickyEvent(FireAlarmEvent.class);

            fireAlarmPending = true;

            // The reload ends in showHomeData, which requests location only if the status is still
            // FIRE.
            queryHomeData();
        }
    }

    @Subscribe(sticky = true)
    public void onFireRecoverEvent(FireRecoverEvent event) {
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(FireRecoverEvent.class);

            // Clearing the flag stops a location result that arrives later from opening the sirens
            // screen.
            fireAlarmPending = false;

            queryHomeData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Home data are reloaded each time the fragment resumes, not only when it is created.
        queryHomeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location starts in onStart through the permission request and is stopped in onStop.
        requestLocationPermission();
    }

    @Override
    public void onStop() {
        stopLocating();
        super.onStop();
    }

    /**
     * Each non-null fix stops further updates, so every request yields a single fix.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // stopLocating writes a waiting message into tvPos, so it must run before
                // showLocation, which writes the city name over it.
                stopLocating();
                LogUtils.logObject(LocationConverter.describeLocation(aMapLocation));
                location = aMapLocation;
                showLocation(location);
            } else {
                if (location == null) {
                    loadDefaultCity();
                }
                LogUtils.logDebug("定位失败");
            }

            // The pending alarm is consumed whether or not the fix succeeded. openSirens still
            // checks that the status is FIRE before it opens anything.
            if (fireAlarmPending) {
                fireAlarmPending = false;

                openSirens();
            }
        }
    };

    private void showLocation(AMapLocation aMapLocation) {
        try {
            // The city name is shown, or the district when the city is empty. Any exception is
            // printed and not passed back to the location callback.
            tvPos.setText(StringUtils.isEmpty(aMapLocation.getCity()) ? aMapLocation.getDistrict() : aMapLocation.getCity());
            loadWeather(aMapLocation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only places with at least one device open the site device screen, passing the item under
     * "site_key". A count of zero only shows a toast.
     */
    private void onPlaceItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomePlaceDTO item = (HomePlaceDTO) adapter.getData().get(position);
        if (item.getEquipmentCount() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("site_key", item);
            ActivityUtils.startActivity(mActivity, SiteDeviceActivity.createIntent(mActivity, bundle));
        } else {
            showToast("该场所暂无设备，请先去添加设备！");
        }
    }

    private void showPlaces(List<HomePlaceDTO> list) {
        // The first call creates the adapter with an add-place footer and load-more turned off.
        // Later calls only swap in the new list.
        if (adapter == null) {
            adapter = new MainAdapter(mActivity, list);
            View footer = getLayoutInflater().inflate(R.layout.item_add_place_view, (ViewGroup) recyclerView.getParent(), false);
            ImageView ivAdd = footer.findViewById(R.id.iv_add_place);
            ivAdd.setOnClickListener(v -> ActivityUtils.startActivity(mActivity, AddSiteActivity.newIntent(mActivity, null)));
            adapter.setFooterView(footer);
            adapter.setEnableLoadMore(false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void showSafeKeeperDialog(int devicesCount) {
        // While a dialog reference is held, further calls are ignored. The button handler clears
        // the reference so that a later query can show the dialog again.
        if (safeKeeperDialog == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // A dialog left under the same tag, for example after recreation, is removed in the
            // transaction that shows the new one.
            Fragment fragment = getFragmentManager().findFragmentByTag("safe");
            if (fragment != null) {
                fragmentTransaction.remove(fragment);
            }

            safeKeeperDialog = new SafeKeeperDialog();
            safeKeeperDialog.setTitle(getResString(R.string.string_safe_keeper, devicesCount));
            // The handler dismisses the dialog, tells the presenter, and then clears the
            // reference.
            safeKeeperDialog.setOnClickKnowLisetner(dialog -> {
                dialog.dismiss();
                onSafeKeeperDismissed();
                safeKeeperDialog = null;
            });
            safeKeeperDialog.show(fragmentTransaction, "safe");
        }
    }

    private void loadWeather(AMapLocation aMapLocation) {
        if (mPresenter != null) {
            // Weather is requested by the province and city of the fix. The district is not
            // passed.
            ChinaCityListDTO city = new ChinaCityListDTO();
            city.setProvinceCn(aMapLocation.getProvince());
            city.setCityCn(aMapLocation.getCity());
            mPresenter.queryWeather(city);
        }
    }

    @Override
    public void clearPlaces() {
        showPlaces(null);
        // Clearing the places also drops a pending alarm, so a later location result opens no
        // sirens screen.
        fireAlarmPending = false;
    }

    @Override
    public void showSafeKeeper(int devicesCount) {
        showSafeKeeperDialog(devicesCount);
    }

    @Override
    public void openDeviceDetail(AppEquipmentDetailDTO detail) {
        if (detail != null) {
            // Only the equipment id is carried over into a new monitor DTO, which is passed under
            // "device_id".
            AppEquipmentMotinorDTO motinorDTO = new AppEquipmentMotinorDTO();
            motinorDTO.setEquipmentId(detail.getEquipmentId());

            Bundle bundle = new Bundle();
            bundle.putSerializable("device_id", motinorDTO);

            ActivityUtils.startActivity(mActivity, DeviceDetailActivity.createIntent(mActivity, bundle));
        } else {
            showToast("未查到火警和故障设备信息!");
        }
    }

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    private void initSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.
                            getColor(mActivity, R.color.blue_btn_bg_color),
                    ContextCompat.
                            getColor(mActivity, R.color.colorAccent),
                    ContextCompat.
                            getColor(mActivity, R.color.colorPrimaryDark));
            swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        }
        if (scrollView != null) {
            // Pull-to-refresh is enabled only when the scroll view is at the top (scrollY 0). At
            // any other scroll position, a downward drag scrolls the content instead of
            // refreshing.
            scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                if (swipeRefreshLayout != null) {
                    LogUtils.logObject(scrollView.getScrollY());
                    swipeRefreshLayout.setEnabled(scrollView.getScrollY() == 0);
                }
            });
        }
    }

    /**
     * A refresh requests permission again, which restarts locating and the weather query, and also
     * reloads the home data.
     */
    private void refreshData() {
        requestLocationPermission();
        queryHomeData();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.drawable.rectangle_no_height_line).build());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                onPlaceItemClick(adapter, view, position);
            }
        });
    }

    private void initLocation() {
        // The client is built with the application context, not the activity.
        locationClient = new AMapLocationClient(mActivity.getApplicationContext());
        locationClient.setLocationOption(LocationConverter.createClientOption());
        locationClient.setLocationListener(locationListener);

        requestLocationPermission();
    }

    /**
     * When permission is granted, locating starts and the result arrives in locationListener. When
     * it is denied, the default city is shown if there is no fix yet, and a pending alarm still
     * opens the sirens screen, with the last fix's coordinates if one exists.
     */
    private void requestLocationPermission() {
        new RxPermissions(mActivity)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(granted -> {
                    if (granted) {
                        // The client is gone when the answer comes after the view was destroyed.
                        if (locationClient != null) locationClient.startLocation();
                    } else {
                        if (location == null) {
                            tvPos.setText(R.string.default_city);
                            loadDefaultCity();
                        }

                        if (fireAlarmPending) {
                            fireAlarmPending = false;

                            openSirens(); //转到警报
                        }
                        showToast("请开启定位权限");
                    }
                });
    }

    /**
     * This is called from onStop and from each successful fix. The placeholder text it sets is
     * overwritten at once in the fix case.
     */
    private void stopLocating() {
        tvPos.setText("正在获取位置信息");
        locationClient.stopLocation();
    }

    private void destroyLocationClient() {
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Home data are keyed by the logged-in user's mobile number. Nothing is queried when there is
     * no user or no presenter.
     */
    private void queryHomeData() {
        AppUserDTO user = UserManager.getInstance().getUser();
        if (mPresenter != null && user != null) {
            mPresenter.queryByMobile(user.getMobilePhone());
        }
    }

    @Override
    public void showUpdateDialog(AppVersionDTO dto) {
        if (dto == null) {
            return;
        }
        if (mActivity == null) {
            return;
        }
        String content = String.format(getString(R.string.app_update_dialog_content3), dto.getVersion());
        // Only an update level of exactly "1" passes true as the sixth argument. Any other value,
        // including null, passes false.
        if ("1".equals(dto.getUpdateLevel())) {
            AppManager.getInstance().showUpdateDialog(dto,
                    mActivity, dto.getVersionDesc(), content, dto.getVersion(), true, "MainFragment_Tag");
        } else {
            AppManager.getInstance().showUpdateDialog(dto,
                    mActivity, dto.getVersionDesc(), content, dto.getVersion(), false, "MainFragment_Tag");
        }
    }

    @Override
    public void showWeather(WeatherAirDataDTO dto) {
        tvTemperature.setText(getResString(R.string.temperature_unit, dto.getTmp()));
        tvWeather.setText(dto.getCondTxt());
        tvNice.setVisibility(View.GONE);
        // The air quality line stays hidden unless both aqi and qlty are non-empty. For example,
        // an empty aqi leaves tvNice hidden.
        if (!StringUtils.isEmpty(dto.getAqi()) && !StringUtils.isEmpty(dto.getQlty())) {
            tvNice.setText(getResString(R.string.air_quality, dto.getAqi(), dto.getQlty()));
            tvNice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHomeData(HomeVO homeVO) {
        homeInfo = homeVO;
        String status = homeVO.getStatus();
        updateStatus(status);
        showPlaces(homeVO.getPlaceList());

        // If an alarm is pending but the status is not FIRE, the flag stays set until a location
        // result, a denial, a recover event or clearPlaces clears it.
        if (fireAlarmPending) {
            if (EquipmentMonitorStatusEnum.FIRE.getMsg().equals(status)) {
                requestLocationPermission();
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(ZJApplication.getContext(), message);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // The change is posted to the layout's message queue rather than applied at once.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refreshing));
        }
    }

    @Override
    public void onLoadComplete() {

    }

    /**
     * A null or unmatched status keeps the lx background and the device_not_exist text. OFFLINE
     * keeps the lx background but shows the offline text.
     */
    public void updateStatus(String status) {
        int bg = R.drawable.lx;
        String msg = getResString(R.string.device_not_exist);
        if (EquipmentMonitorStatusEnum.NORMAL.getMsg().equals(status)) {
            bg = R.drawable.zc;
            msg = EquipmentMonitorStatusEnum.NORMAL.getMsg();
        } else if (EquipmentMonitorStatusEnum.OFFLINE.getMsg().equals(status)) {
            msg = EquipmentMonitorStatusEnum.OFFLINE.getMsg();
        } else if (EquipmentMonitorStatusEnum.MALFUNCTION.getMsg().equals(status)) {
            bg = R.drawable.gz;
            msg = EquipmentMonitorStatusEnum.MALFUNCTION.getMsg();
        } else if (EquipmentMonitorStatusEnum.FIRE.getMsg().equals(status)) {
            bg = R.drawable.hj;
            msg = EquipmentMonitorStatusEnum.FIRE.getMsg();
        }
        rlStatus.setBackgroundResource(bg);
        tvStatus.setText(msg);
    }

    @OnClick({R.id.ll_scan, R.id.ll_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan:
                openScanCode();
                break;
            case R.id.ll_status:
                onStatusClicked();
                break;
        }
    }

    /**
     * Clicks are ignored before home data arrive, and an empty status opens the scanner. FIRE and
     * MALFUNCTION are matched here ignoring case, while updateStatus matches them with case.
     */
    private void onStatusClicked() {
        if (homeInfo == null) {
            return;
        }

        if (StringUtils.isEmpty(homeInfo.getStatus())) {
            openScanCode();
            return;
        }

        if (EquipmentMonitorStatusEnum.FIRE.getMsg().equalsIgnoreCase(homeInfo.getStatus())
                || EquipmentMonitorStatusEnum.MALFUNCTION.getMsg().equalsIgnoreCase(homeInfo.getStatus())) {
            // The presenter's alarm handling replies through openDeviceDetail.
            onAlarmStatusClicked();
        }
    }

    private void onAlarmStatusClicked() {
        if (mPresenter != null) {
            mPresenter.handleAlarm();
        }
    }

    private void openScanCode() {
        ActivityUtils.startActivity(mActivity, ScanCodeActivity.createIntent(mActivity, null));
    }

    /**
     * The screen opens only while the status is FIRE. Without a fix, an empty FireDetailDTO is
     * passed under "fire_detail_dto".
     */
    private void openSirens() {
        if (homeInfo != null) {
            if (EquipmentMonitorStatusEnum.FIRE.getMsg().equals(homeInfo.getStatus())) {
                FireDetailDTO dto = new FireDetailDTO();
                if (location != null) {
                    dto.setGpsLat(String.valueOf(location.getLatitude()));
                    dto.setGpsLong(String.valueOf(location.getLongitude()));
                }

                Bundle bundle = new Bundle();
                bundle.putSerializable("fire_detail_dto", dto);

                ActivityUtils.startActivity(mActivity, SirensActivity.createIntent(mActivity, bundle));
            }
        }
    }

    private void checkAppVersion() {
        if (mPresenter != null) {
            mPresenter.checkAppVersion();
        }
    }

    private void loadDefaultCity() {
        if (mPresenter != null) {
            ChinaCityListDTO city = new ChinaCityListDTO();
            // The default_city string is used as the province, and no city is set.
            city.setProvinceCn(getResString(R.string.default_city));
            mPresenter.queryWeather(city);
        }
    }

    private void querySafeKeeperLater() {
        // The safe-keeper query runs 2 * 1000 = 2000 ms after the view is built.
        new Handler().postDelayed(() -> {
            if (mPresenter != null) {
                mPresenter.querySafeKeeper();
            }
        }, 2 * 1000);
    }

    private void onSafeKeeperDismissed() {
        if (mPresenter != null) {
            mPresenter.onSafeKeeperDismissed();
        }
    }
}
