/*
 * Shows one tab's notice list in a RecyclerView with pull-to-refresh and load-more paging, and
 * sends both gestures to the presenter with the tab's notice type. initView reads the type from
 * the arguments, wires the refresh layout, then builds the adapter once with no data. Later
 * presenter callbacks replace the adapter's data and switch its load-more and refreshing states.
 * Every resume reloads from the first page, so coming back from a detail screen shows fresh data.
 */
package com.solbenix.app.biz.notice;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.notice.adapter.NoticeAdapter;
import com.solbenix.app.biz.notice.detail.NoticeDetailActivity;
import com.solbenix.app.data.domain.NoticeMessageViewType;
import com.solbenix.app.utils.ActivityUtils;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NoticeFragment extends BaseFragment<NoticeContract.Presenter> implements BaseQuickAdapter.RequestLoadMoreListener, NoticeContract.View {

    private String tab;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;

    private NoticeAdapter adapter;

    /**
     * Stores the notice type under the "tab" key so it survives fragment recreation; readArguments
     * reads it back.
     */
    public static NoticeFragment newInstance(String tab) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putString("tab", tab);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passes the tapped item to the detail screen as a serializable extra under "notice_dto".
     */
    private void openDetail(NoticeMessageDTO item) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("notice_dto", item);
        ActivityUtils.startActivity(mActivity, NoticeDetailActivity.createIntent(mActivity, bundle));
    }

    /**
     * The first call builds the adapter with its full-size empty view and its tap and load-more
     * listeners; every later call only swaps in the new list, so the listeners are attached once.
     */
    private void setupList(List<NoticeMessageDTO> data) {
        if (adapter == null) {
            adapter = new NoticeAdapter(mActivity, data, tab);
            EmptyView emptyView = new EmptyView(mActivity);
            emptyView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(emptyView);
            adapter.setListener(this::openDetail);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
        }
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tab = arguments.getString("tab");
        }
        // A missing or empty argument falls back to the system notice type, so the presenter
        // always gets a type.
        tab = StringUtils.isEmpty(tab) ? NoticeTabFragment.NOTICE_TYPE : tab;
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Builds the adapter with no data so the empty view and the load-more listener are in
        // place before the first load returns.
        setupList(null);
    }

    private void setupRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.blue_btn_bg_color),
                    ContextCompat.getColor(mActivity, R.color.colorAccent),
                    ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        }
    }

    private void refreshData() {
        // The presenter is attached from outside this class; a call made before that is skipped.
        if (mPresenter != null) {
            mPresenter.loadNotices(tab, true);
        }
    }

    @Override
    public void showLoadMoreEnd() {
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void showNotices(List<NoticeMessageDTO> list) {
        setupList(list);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // Posts the change to the view's queue so it applies after pending layout, which
            // matters when loading starts before the layout is first drawn.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refreshing));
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
    public List<NoticeMessageDTO> createPlaceholderData() {
        // Returns a single item that carries only a view type; the presenter shows it when a
        // first-page load fails with nothing loaded yet.
        List<NoticeMessageDTO> data = new ArrayList<>();
        NoticeMessageViewType viewType = new NoticeMessageViewType();
        // 占位条目的视图类型
        viewType.setViewType(256);
        data.add(viewType);
        return data;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initView(android.view.View view) {
        super.initView(view);
        // Order matters: the tab must be read before setupList passes it to the adapter.
        readArguments();
        setupRefresh();
        setupRecyclerView();
    }

    @Override
    public void onLoadMoreRequested() {
        if (mPresenter != null) {
            mPresenter.loadNotices(tab, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
}
