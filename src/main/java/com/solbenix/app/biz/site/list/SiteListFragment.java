/*
 * Shows the current user's places in a pull-to-refresh list and asks the presenter to load them on
 * start and on each pull. Swipe-delete taps become a confirm dialog, and only a confirmed delete
 * is handed to the presenter. One adapter is created on the first update and reused afterwards,
 * with new data swapped in. Loading overlays go through the shared LoadingManager, which
 * onDestroyView dismisses along with any open dialog.
 */
package com.solbenix.app.biz.site.list;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.site.adapter.SiteListAdapter;
import com.solbenix.app.biz.site.detail.SiteDetailActivity;
import com.solbenix.app.data.domain.AppPlaceVoViewType;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.MySwipeRefreshLayout;
import com.solbenix.app.widget.dialog.MyAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：场所列表
 */

public class SiteListFragment extends BaseFragment<SiteListContract.Presenter> implements SiteListContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private SiteListAdapter adapter;

    private MyAlertDialog deleteDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_site_list;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Refresh and list are set up before the first load so the results have an adapter to land
        // in.
        setupRefresh();
        setupRecyclerView();
        refreshData();
    }

    private void setupRefresh() {
        if (null != swipeRefreshLayout) {

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.blue_btn_bg_color),
                    ContextCompat.getColor(mActivity, R.color.colorAccent),
                    ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));

            swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.drawable.rectangle_translate_line)
                .build());

        // Passing null builds the adapter with no rows, so the empty view shows until data
        // arrives.
        updatePlaces(null);
    }

    private void refreshData() {

        // With no presenter attached yet, nothing is loaded.
        if (null != mPresenter) {
            mPresenter.loadPlaces();
        }
    }

    @Override
    public void onDestroyView() {
        // The loader is a shared singleton, so it is dismissed here to keep it from outliving this
        // view.
        LoadingManager.getInstance().dismiss();
        dismissDeleteDialog();
        super.onDestroyView();
    }

    @Override
    public void showLoading(int id) {
        LoadingManager.getInstance().showProgress(mActivity, id);
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void showPlaces(List<AppPlaceVO> datas) {
        updatePlaces(datas);
    }

    private void updatePlaces(List<AppPlaceVO> places) {

        // The first call creates the adapter, its click and delete listeners and a full-size empty
        // view; later calls only replace the data and redraw. Load more is off because the
        // presenter fetches the whole list at once.
        if (null == adapter) {
            adapter = new SiteListAdapter(mActivity, places);
            adapter.setOnItemClickListener(place -> {
                openDetail(place);
            });

            adapter.setOnItemDeleteListener((layout, place) -> {
                showDeleteConfirm(layout, place);
            });

            EmptyView emptyView = new EmptyView(mActivity);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(emptyView);

            adapter.setEnableLoadMore(false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(places);
            adapter.notifyDataSetChanged();
        }
    }

    private void showDeleteConfirm(SwipeMenuLayout layout, AppPlaceVO place) {
        // Only one dialog is built at a time: while one exists, further delete taps are ignored,
        // and the dialog keeps the layout and place of the tap that opened it.
        if (null == deleteDialog) {
            deleteDialog = new MyAlertDialog(mActivity, "删除后不可恢复，确认删除？", null, "删除", "取消",
                    () -> {
                        confirmDelete(layout, place);
                    }, () -> {
                // Cancelling closes the swipe menu so the row slides back before the dialog goes
                // away.
                layout.quickClose();
                dismissDeleteDialog();
            }, Gravity.CENTER);
            deleteDialog.show();
        }
    }

    private void dismissDeleteDialog() {
        // The field is cleared when a showing dialog is dismissed, which lets the next delete tap
        // build a fresh dialog.
        if (null != deleteDialog && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
            deleteDialog = null;
        }
    }

    private void confirmDelete(SwipeMenuLayout layout, AppPlaceVO place) {

        // The dialog closes before the request starts; a null place or a missing presenter ends
        // here with no delete.
        dismissDeleteDialog();

        if (null != place && null != mPresenter) {
            mPresenter.deletePlace(layout, place);
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {

        if (null != swipeRefreshLayout) {
            // Posting puts the change on the view's message queue instead of applying it in the
            // caller's frame.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refresh));
        }
    }

    @Override
    public List<AppPlaceVO> getPlaceholderPlaces() {

        // Builds a one-item list whose only entry is an AppPlaceVoViewType set to view type 256;
        // the presenter shows it in place of real data after a load error.
        List<AppPlaceVO> datas = new ArrayList<>();
        AppPlaceVoViewType viewType = new AppPlaceVoViewType();
        viewType.setViewType(256);
        datas.add(viewType);

        return datas;
    }

    @Override
    public void reload() {
        refreshData();
    }

    private void openDetail(AppPlaceVO place) {

        Bundle extras = new Bundle();
        // The place goes to the detail screen as a Serializable under the key "place".
        extras.putSerializable("place", place);
        ActivityUtils.startActivity(mActivity, SiteDetailActivity.createIntent(mActivity, extras));
    }

    public static SiteListFragment newInstance() {
        return new SiteListFragment();
    }
}
