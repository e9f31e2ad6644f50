/*
 * Lists places with their device counts in a pull-to-refresh list, and opens a place's device list
 * when a row is tapped. initView creates a DevicePresenter, which registers itself with this
 * fragment, then sets up the refresh layout and renders an empty adapter. Every onResume and every
 * pull asks the presenter to fetch. The presenter pushes results back through showDevices and
 * setRefreshing. renderDevices builds the adapter once and afterwards only swaps its data.
 */
package com.solbenix.app.biz.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.device.adapter.DeviceAdapter;
import com.solbenix.app.biz.device.list.DeviceListActivity;
import com.solbenix.app.data.domain.AppPalceEquipmentViewType;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.MySwipeRefreshLayout;
import com.solbenix.app.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class DeviceFragment extends BaseFragment<DeviceContract.Presenter> implements DeviceContract.View {
    /**
     * Created on the first renderDevices call and reused afterwards, so its empty view, click
     * listener and load-more setting are set only once.
     */
    private DeviceAdapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    private MyAlertDialog dialog;

    public static DeviceFragment newInstance() {
        return new DeviceFragment();
    }

    /**
     * 执行跳转到设备列表页面
     */
    private void openDeviceList(AppPalceEquipmentDTO dto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("place", dto);
        Intent intent = DeviceListActivity.newIntent(mActivity, bundle);
        ActivityUtils.startActivity(mActivity, intent);
    }

    /**
     * On the first call a null list still builds the adapter, which then shows the EmptyView.
     * Later calls, null included, replace the data and redraw the whole list.
     */
    private void renderDevices(List<AppPalceEquipmentDTO> devices) {
        if (adapter == null) {
            adapter = new DeviceAdapter(mActivity, devices);
            EmptyView emptyView = new EmptyView(mActivity);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(emptyView);
            adapter.setItemClickListener(this::openDeviceList);
            adapter.setEnableLoadMore(false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(devices);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public List<AppPalceEquipmentDTO> getPlaceholderItems() {
        List<AppPalceEquipmentDTO> placeholderItems = new ArrayList<>();
        AppPalceEquipmentViewType placeholder = new AppPalceEquipmentViewType();
        // 256: network exception view type
        placeholder.setViewType(256);
        placeholderItems.add(placeholder);
        return placeholderItems;
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(ZJApplication.getContext(), message);
    }

    @Override
    public void showDevices(List<AppPalceEquipmentDTO> devices) {
        renderDevices(devices);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refreshing));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        new DevicePresenter(this);
        initSwipeRefresh();
        initRecyclerView();
    }

    /**
     * Both fetch paths check mPresenter first and do nothing while it is unset.
     */
    private void loadDevices() {
        if (mPresenter != null)
            mPresenter.fetchDevices();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity).drawable(R.drawable.rectangle_translate_line).build());
        // Builds the adapter with no data, so the empty view shows until the first fetch answers.
        renderDevices(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadDevices();
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private void initSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.blue_btn_bg_color),
                    ContextCompat.getColor(mActivity, R.color.colorAccent),
                    ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            swipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        }
    }

    private void onRefresh() {
        if (mPresenter != null)
            mPresenter.fetchDevices();
    }

    @Override
    public void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }
}
