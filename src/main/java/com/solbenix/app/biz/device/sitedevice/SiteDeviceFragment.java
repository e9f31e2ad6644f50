/*
 * Shows one place on an AMap map and its devices in a paged, pull-to-refresh list. initView reads
 * the place from the host activity, sets up the refresh layout and the list, then asks the
 * presenter for page 1. Swiping down and scrolling to the end call loadDevices again, and the
 * presenter's replies come back through the SiteDeviceView methods. The map is passed the
 * fragment's create, resume, pause, save and destroy events and is recentred on the place on every
 * resume. Row actions open the detail screen or show confirm dialogs for reset and delete.
 */
package com.solbenix.app.biz.device.sitedevice;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.HomePlaceDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.device.adapter.SiteDeviceAdapter;
import com.solbenix.app.biz.device.detail.DeviceDetailActivity;
import com.solbenix.app.data.domain.AppEquipmentMotinorViewType;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.MySwipeRefreshLayout;
import com.solbenix.app.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class SiteDeviceFragment extends BaseFragment<SiteDeviceContract.SiteDevicePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SiteDeviceContract.SiteDeviceView {

    private SiteDeviceAdapter adapter;
    @BindView(R.id.map)
    TextureMapView mapView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    //声明AMap对象
    private AMap aMap;
    private UiSettings uiSettings;
    private CameraUpdate cameraUpdate;
    private MarkerOptions markerOptions;
    private Marker marker;
    private MyAlertDialog resetDialog;
    private MyAlertDialog deleteDialog;

    private HomePlaceDTO place;


    /**
     * Moves the camera to the place and pins a marker whose info window shows the place name as
     * its snippet.
     */
    private void showPlaceOnMap(String name, LatLng place_latLon) {
        // Zoom 18, tilt 0 and bearing 30 degrees, centred on the place.
        cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(place_latLon, 18F, 0, 30));
        aMap.moveCamera(cameraUpdate);

        // Runs on every onResume; the marker is added on the first one only.
        markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin))

                .position(place_latLon)
                .snippet(name)
                .draggable(true)
                .visible(true);
        // Later calls keep the marker first added and do not re-apply these options to it; they
        // only reopen its info window.
        if (marker == null) marker = aMap.addMarker(markerOptions);
        marker.showInfoWindow();
    }

    /**
     * The first call, from setupRecyclerView with null, builds the adapter with row listeners, an
     * empty view and load-more hooked to this fragment. Later calls swap in the new list, so
     * showDevices(null) leaves no rows and the empty view can show.
     */
    private void updateAdapter(List<AppEquipmentMotinorDTO> items) {
        if (adapter == null) {
            adapter = new SiteDeviceAdapter(mActivity, items);
            adapter.setResetListener(dto -> showResetDialog(dto));
            adapter.setDeleteListener(dto -> showDeleteDialog(dto));
            adapter.setItemClickListener(dto -> openDeviceDetail(dto));
            EmptyView emptyView = new EmptyView(mActivity);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(emptyView);
            adapter.setEnableLoadMore(true);
            // Passing recyclerView lets the adapter call onLoadMoreRequested when the last row
            // scrolls into view.
            adapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        }
    }



    public static SiteDeviceFragment newInstance() {
        return new SiteDeviceFragment();
    }


    /**
     * Passes the whole row object to the detail screen under the key "device_id".
     */
    private void openDeviceDetail(AppEquipmentMotinorDTO dto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_id", dto);
        ActivityUtils.startActivity(mActivity, DeviceDetailActivity.createIntent(mActivity, bundle));
    }

    /**
     * Builds and shows a dialog only when none is held. Confirming dismisses it, clears the field
     * and sends the row's equipment id to the presenter.
     */
    private void showResetDialog(AppEquipmentMotinorDTO dto) {
        if (resetDialog == null) {
            resetDialog = new MyAlertDialog(mActivity, getResString(R.string.tips_reset_device_action),null,
                    () -> {
                        dismissResetDialog();
                        resetDevice(dto);
                    },
                    () -> dismissResetDialog(), Gravity.CENTER);
            resetDialog.show();
        }
    }

    /**
     * Skipped when no presenter has been attached yet.
     */
    private void resetDevice(AppEquipmentMotinorDTO dto) {
        if(mPresenter!=null){
            mPresenter.resetDevice(dto.getEquipmentId());
        }
    }

    /**
     * Builds and shows the dialog only when none is held; the cancel action clears the held dialog
     * so it can be built again.
     */
    private void showDeleteDialog(AppEquipmentMotinorDTO dto) {
        if (deleteDialog == null) {
            deleteDialog = new MyAlertDialog(mActivity, "确定删除此设备吗?", null ,
                    () -> showDeleteDialog(dto),
                    () -> dismissDeleteDialog(), Gravity.CENTER);
            deleteDialog.show();
        }
    }

    /**
     * The place stays null when the host is not a SiteDeviceActivity or carried none; loads and
     * map centring then do nothing.
     */
    private void loadPlaceFromActivity(){
        if (mActivity != null && mActivity instanceof SiteDeviceActivity) {
            place = ((SiteDeviceActivity) mActivity).getPlace();
        }
    }

    /**
     * Guarded so the map and its settings are fetched once per fragment instance.
     */
    private void initMap() {
        if(aMap==null){
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            configureMapControls();
        }
    }

    /**
     * Hides the map's built-in zoom buttons and my-location button.
     */
    private void configureMapControls() {
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    private void setupSwipeRefresh() {
        if (this.swipeRefreshLayout != null) {
            // These three colours are cycled by the refresh spinner.
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.blue_btn_bg_color), ContextCompat.getColor(mActivity, R.color.colorAccent), ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            // A pull restarts paging at page 1.
            swipeRefreshLayout.setOnRefreshListener(() -> refreshDevices());
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.drawable.rectangle_translate_line)
                .build());
        // Null data creates the adapter up front, so later presenter callbacks always have one to
        // update.
        updateAdapter(null);
    }

    /**
     * Does nothing when either the place or the presenter is missing; the list then shows only the
     * empty view.
     */
    private void loadInitialDevices(){
        if(mPresenter!=null&&place!=null){
            mPresenter.loadDevices(place.getPlaceId(),true);
        }

    }

    /**
     * Clearing the field after dismissal lets showResetDialog build a fresh dialog, bound to the
     * next row tapped.
     */
    private void dismissResetDialog() {
        if (resetDialog != null && resetDialog.isShowing()) {
            resetDialog.dismiss();
            resetDialog = null;
        }
    }

    private void dismissDeleteDialog() {
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void refreshDevices() {
        if(mPresenter!=null&&place!=null){
            mPresenter.loadDevices(place.getPlaceId(),true);
        }
    }


    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoading(int resId) {
        LoadingManager.getInstance().showProgress(mActivity,resId);
    }

    @Override
    public void showToast(String text) {
        // Uses the application-level context instead of mActivity for the toast.
        ToastUtils.show(ZJApplication.getContext(),text);
    }

    @Override
    public void showDevices(List<AppEquipmentMotinorDTO> items) {
        updateAdapter(items);
    }

    @Override
    public void setRefreshing(boolean isRefreshing){
        if(swipeRefreshLayout!=null){
            // Posted to the layout's queue, so the spinner state is set on the UI thread after any
            // pending work there.
            swipeRefreshLayout.post(()->{
                swipeRefreshLayout.setRefreshing(isRefreshing);
            });
        }
    }

    @Override
    public void showLoadMoreEnd(){
        // This and the two load-more methods below do nothing until updateAdapter has created the
        // adapter.
        if(adapter!=null){
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadMoreComplete(){
        if(adapter!=null){
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreFail(){
        if(adapter!=null){
            adapter.loadMoreFail();
        }
    }

    @Override
    public List<AppEquipmentMotinorDTO> getPlaceholderDevices() {
        // Returns one AppEquipmentMotinorViewType row with view type 256 instead of real devices;
        // the presenter shows it after a failed first page with nothing cached.
        List<AppEquipmentMotinorDTO> items=new ArrayList<>();
        AppEquipmentMotinorViewType type=new AppEquipmentMotinorViewType();
        type.setViewType(256);
        items.add(type);
        return items;
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_device;
    }

    @Override
    protected void initMapView(Bundle savedInstanceState) {
        // The map view receives onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    @Override
    protected void initView(View view) {
        // The order matters: the place must be read before the initial load, and the adapter must
        // exist before any result arrives.
        super.initView(view);
        //加载地点
        loadPlaceFromActivity();
        //设置刷新控件
        setupSwipeRefresh();
        //设置列表
        setupRecyclerView();
        //加载初始数据
        loadInitialDevices();
    }

    @Override
    public void onDestroy() {
        // Dismisses any open dialog before the fragment goes away.
        dismissResetDialog();
        dismissDeleteDialog();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            // Releases the map before the view hierarchy is torn down.
            mapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        // Passing false makes the presenter ask for the page after the last one loaded.
        if(mPresenter!=null&&place!=null){
            mPresenter.loadDevices(place.getPlaceId(),false);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // Both coordinates must be non-empty strings; Double.parseDouble throws
        // NumberFormatException on text that is not a number.
        if (place != null && !StringUtils.isEmpty(place.getGpsLat()) && !StringUtils.isEmpty(place.getGpsLong())) {
            LatLng place_latLng = new LatLng(Double.parseDouble(place.getGpsLat()), Double.parseDouble(place.getGpsLong()));
            showPlaceOnMap(place.getPlaceName(), place_latLng);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map restore its state when a later onCreate receives this bundle.
        mapView.onSaveInstanceState(outState);
    }


}
