/*
 * Shows one place's summary counts and a paged, pull-to-refresh list of its devices, acting as the
 * view side of the presenter contract. On setup it reads the place from its host activity, builds
 * the adapter once and asks the presenter for the first page; pull-to-refresh asks for a reset and
 * the adapter's load-more callback asks for the next page. The presenter answers through
 * showDevices, setRefreshing and the load-more state methods. Row actions open a reset or delete
 * confirmation dialog or the detail screen, and dialogs and the shared loading indicator are
 * closed when the fragment is destroyed.
 */
package com.solbenix.app.biz.device.list;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.device.adapter.DeviceListAdapter;
import com.solbenix.app.biz.device.detail.DeviceDetailActivity;
import com.solbenix.app.data.domain.AppEquipmentMotinorViewType;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.MySwipeRefreshLayout;
import com.solbenix.app.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表
 */
public class DeviceListFragment extends BaseFragment<DeviceListContract.DeviceListPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, DeviceListContract.DeviceListView {

    /**
     * Header views for the place's name, address and device counts per state, assigned by the view
     * binding.
     */
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.tv_fire_count)
    TextView tvFireCount;
    @BindView(R.id.tv_normal_count)
    TextView tvNormalCount;
    @BindView(R.id.tv_place_addess)
    TextView tvPlaceAddess;
    @BindView(R.id.tv_breakdown_count)
    TextView tvBreakdownCount;
    @BindView(R.id.tv_offline_count)
    TextView tvOfflineCount;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * 适配器
     */
    private DeviceListAdapter adapter;

    /**
     * Read from the host activity in initView; loadPlaceDevices, reloadDevices and
     * onLoadMoreRequested dereference it, so it must be set before any of them runs.
     */
    private AppPalceEquipmentDTO place;

    /**
     * While this is set, showResetDialog opens no second confirmation.
     */
    private MyAlertDialog resetDialog;

    private MyAlertDialog deleteDialog;


    public static DeviceListFragment newInstance() {
        return new DeviceListFragment();
    }

    /**
     * Asks for page one with reset, replacing any devices the presenter holds; nothing happens
     * when no presenter is bound yet.
     */
    private void loadPlaceDevices() {
        if (mPresenter != null) {
            mPresenter.loadDevices(String.valueOf(place.getPlaceId()), true);
        }
    }

    private void setupSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(
                    ContextCompat.getColor(mActivity, R.color.blue_btn_bg_color),
                    ContextCompat.getColor(mActivity, R.color.colorAccent),
                    ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            // Pull-to-refresh reloads from page one.
            swipeRefreshLayout.setOnRefreshListener(() -> {
                reloadDevices();
            });
        }

    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).drawable(R.drawable.rectangle_translate_line).build());
        // Passing null builds the adapter with no rows, so it is attached before any data arrives.
        showDeviceList(null);
    }

    /**
     * The first call creates the adapter, wires the row callbacks, the empty view and load-more
     * with this fragment as listener, and attaches it; every later call only swaps in the new
     * list, which is how presenter results reach the screen.
     */
    private void showDeviceList(List<AppEquipmentMotinorDTO> items) {
        if (adapter == null) {
            adapter = new DeviceListAdapter(mActivity, items);
            adapter.setResetListener(deviceDto -> {
                showResetDialog(deviceDto);

            });
            adapter.setDeleteListener(deviceDto -> {
                showDeleteDialog(deviceDto);
            });
            adapter.setItemClickListener(deviceDto -> {
                openDeviceDetail(deviceDto);
            });
            View emptyView = new EmptyView(mActivity);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(emptyView);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void dismissResetDialog() {
        // Clearing the reference lets showResetDialog build a new dialog, bound to the next
        // device, on the next request.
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

    private void showResetDialog(AppEquipmentMotinorDTO deviceDto) {
        // Each dialog captures the device it was opened for, so a new one is built per request
        // rather than reused.
        if (resetDialog == null) {
            resetDialog = new MyAlertDialog(mActivity, getResString(R.string.tips_reset_device_action), null, () -> {
                // The dialog closes before the reset call, which then shows its own loading
                // indicator.
                dismissResetDialog();
                resetDevice(deviceDto);
            }, () -> {
                dismissResetDialog();
            }, Gravity.CENTER);
            resetDialog.show();
        }
    }

    private void showDeleteDialog(AppEquipmentMotinorDTO deviceDto){
        if(deleteDialog==null){
            deleteDialog = new MyAlertDialog(mActivity, "确定删除此设备吗?", null, () -> {
                showDeleteDialog(deviceDto);
            }, () -> {
                dismissDeleteDialog();
            }, Gravity.CENTER);
            deleteDialog.show();
        }
    }

    /**
     * 重置设备
     */
    private void resetDevice(AppEquipmentMotinorDTO deviceDto) {
        if (mPresenter != null) {
            mPresenter.resetDevice(deviceDto.getEquipmentId());
        }
    }

    /**
     * 打开设备详情
     */
    private void openDeviceDetail(AppEquipmentMotinorDTO deviceDto) {
        Bundle bundle = new Bundle();
        // The whole device DTO goes under the key "device_id", so DeviceDetailActivity has to read
        // it back as a Serializable of this type.
        bundle.putSerializable("device_id",deviceDto);
        ActivityUtils.startActivity(mActivity, DeviceDetailActivity.createIntent(mActivity, bundle));
    }

    @Override
    public void dismissLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoading(int resId) {
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void showDevices(List<AppEquipmentMotinorDTO> devices) {
        showDeviceList(devices);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // Posting defers the change to the view's message queue, so it runs on the UI thread
            // after any pending layout.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refreshing));
        }
    }

    @Override
    public void showLoadMoreEnd() {
        // These guards make load-more callbacks that arrive before the adapter exists do nothing.
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadMoreComplete() {
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreFail() {
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public List<AppEquipmentMotinorDTO> getPlaceholderDevices() {
        // A one-item list with view type 256, which the presenter shows when the first page fails
        // and it holds no devices.
        List<AppEquipmentMotinorDTO> items = new ArrayList<>();
        AppEquipmentMotinorViewType viewType = new AppEquipmentMotinorViewType();
        viewType.setViewType(256);
        items.add(viewType);
        return items;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_list;
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);

        if (mActivity != null) {
            // The cast requires this fragment to be hosted by DeviceListActivity; place has to be
            // read here before the load and header calls below use it.
            place = ((DeviceListActivity) mActivity).getPlace();
        }

        // setup views
        setupSwipeRefresh();
        setupRecyclerView();
        // Loading starts after the adapter exists, so the first page has somewhere to land.
        loadPlaceDevices();
        showPlaceInfo();
    }

    @Override
    public void onDestroy() {
        // Closes both dialogs and the shared loading indicator before the base teardown, so none
        // of them outlives the screen.
        dismissResetDialog();
        dismissDeleteDialog();
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null) {
            // With reset false, the presenter requests the page after the last one it loaded and
            // appends it.
            mPresenter.loadDevices(String.valueOf(place.getPlaceId()), false);
        }
    }

    private void reloadDevices() {
        if (mPresenter != null) {
            mPresenter.loadDevices(String.valueOf(place.getPlaceId()), true);
        }
    }

    public void showPlaceInfo(){
        // Without a place, the header keeps its layout text.
        if(place!=null){
            tvPlaceName.setText(place.getPlaceName());
            tvPlaceAddess.setText(place.getPlaceAddress());
            tvFireCount.setText(String.valueOf(place.getFireCount()));
            tvBreakdownCount.setText(String.valueOf(place.getMalfunctionCount()));
            tvNormalCount.setText(String.valueOf(place.getNormalCount()));
            tvOfflineCount.setText(String.valueOf(place.getOffLineCount()));
        }
    }
}
