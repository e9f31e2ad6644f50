/*
 * Shows one tab of the history list: a swipe-to-refresh RecyclerView of equipment log entries
 * whose loading is done by the presenter. When the view is built it reads the tab type, sets up
 * the spinner and the list, then asks for the first page. Pull-to-refresh reloads page one, and
 * scrolling to the end asks for the next page. The presenter answers through the view methods,
 * which replace the adapter's rows and set its load-more footer. Presenter calls are skipped while
 * mPresenter is null.
 */
package com.solbenix.app.biz.history;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zj.fws.common.service.facade.model.FwsEquipmentLogDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.biz.history.adapter.HistoryAdapter;
import com.solbenix.app.data.domain.FwsEquipmentViewType;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.ToastUtils;
import com.solbenix.app.widget.EmptyView;
import com.solbenix.app.widget.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryFragment extends BaseFragment<HistoryContract.Presenter>
        implements BaseQuickAdapter.RequestLoadMoreListener, HistoryContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created by the first updateList call; later calls only swap its data.
     */
    private HistoryAdapter adapter;
    /**
     * Log type sent with each request; it defaults to "fire" when the arguments lack it.
     */
    private String tabType;

    /**
     * The tab type travels in the arguments under "tab" so initArguments can read it back when the
     * view is built.
     */
    public static HistoryFragment newInstance(String tabType) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        args.putString("tab", tabType);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first call, from initRecyclerView with null, builds the adapter with a full-size empty
     * view and this fragment as load-more listener. Each later call hands over the presenter's
     * whole accumulated list, so a new page replaces the shown rows rather than adding to them.
     */
    private void updateList(List<FwsEquipmentLogDTO> items) {
        if (adapter == null) {
            adapter = new HistoryAdapter(mActivity, items);
            EmptyView emptyView = new EmptyView(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            );
            emptyView.setLayoutParams(params);
            adapter.setEmptyView(emptyView);
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setNewData(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadData() {
        if(mPresenter != null) {
            mPresenter.loadData(tabType, true);
        }
    }

    private void initArguments() {
        Bundle args = getArguments();
        if(args != null) {
            tabType = args.getString("tab");
        }
        // Covers both a missing bundle and an empty "tab" value.
        tabType = StringUtils.isEmpty(tabType) ? "fire" : tabType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initView(View view) {
        // Order matters: tabType must be set before the first request, and the adapter must exist
        // before it, or the load-more callbacks would be skipped by their null checks.
        super.initView(view);
        initArguments();
        initSwipeRefresh();
        initRecyclerView();
        loadData();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mActivity)
                .drawable(R.drawable.rectangle_translate_line)
                .build());
        // Builds the adapter with no rows until the first page arrives.
        updateList(null);
    }

    private void initSwipeRefresh() {
        if(swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(mActivity, R.color.blue_btn_bg_color),
                    ContextCompat.getColor(mActivity, R.color.colorAccent),
                    ContextCompat.getColor(mActivity, R.color.colorPrimaryDark));
            swipeRefreshLayout.setOnRefreshListener(() -> refreshData());
        }
    }

    private void refreshData() {
        if(mPresenter != null) {
            mPresenter.loadData(tabType, true);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if(mPresenter != null) {
            mPresenter.loadData(tabType, false);
        }
    }

    @Override
    public void showLoadMoreEnd() {
        if(adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }

    @Override
    public void showData(List<FwsEquipmentLogDTO> items) {
        updateList(items);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        if(swipeRefreshLayout != null) {
            // Posted to the layout's message queue, so the change runs after the current work even
            // when called while the view is first being built.
            swipeRefreshLayout.post(() -> swipeRefreshLayout.setRefreshing(refresh));
        }
    }

    @Override
    public void showLoadMoreComplete() {
        if(adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreFail() {
        if(adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public List<FwsEquipmentLogDTO> getPlaceholderData() {
        List<FwsEquipmentLogDTO> items = new ArrayList<>();
        FwsEquipmentViewType placeholder = new FwsEquipmentViewType();
        // single item with a special view type, shown when the first page fails to load
        placeholder.setViewType(256);
        items.add(placeholder);
        return items;
    }
}
