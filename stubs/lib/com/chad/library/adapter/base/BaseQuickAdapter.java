/*
 * Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (the library is not served by the
 * registry). It does what the app's lists use: one item layout bound through convert, an empty
 * view while there is no data, a footer view, and load-more with its loading, failed and
 * "no more" states.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;

    private static final int STATUS_DEFAULT = 1;
    private static final int STATUS_LOADING = 2;
    private static final int STATUS_FAIL = 3;
    private static final int STATUS_END = 4;

    protected Context mContext;
    protected List<T> mData;

    private final int mLayoutResId;
    private FrameLayout mEmptyLayout;
    private FrameLayout mFooterLayout;
    private RequestLoadMoreListener mLoadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean mLoadMoreEnable;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyLayout = wrap(emptyView);
        notifyDataSetChanged();
    }

    public void setFooterView(View footer) {
        mFooterLayout = wrap(footer);
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mLoadMoreEnable = true;
        mLoadMoreStatus = STATUS_DEFAULT;
    }

    /**
     * The page just loaded was the last: the footer says so and no more pages are asked for.
     */
    public void loadMoreEnd() {
        setLoadMoreStatus(STATUS_END);
    }

    public void loadMoreComplete() {
        setLoadMoreStatus(STATUS_DEFAULT);
    }

    /**
     * A tap on the footer asks for the page again.
     */
    public void loadMoreFail() {
        setLoadMoreStatus(STATUS_FAIL);
    }

    private void setLoadMoreStatus(int status) {
        mLoadMoreStatus = status;
        if (getLoadMoreViewCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }

    private boolean isEmpty() {
        return mEmptyLayout != null && mData.isEmpty();
    }

    private int getFooterViewCount() {
        return mFooterLayout == null || isEmpty() ? 0 : 1;
    }

    private int getLoadMoreViewCount() {
        return mLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        if (isEmpty()) {
            return 1;
        }
        return mData.size() + getFooterViewCount() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return EMPTY_VIEW;
        }
        if (position < mData.size()) {
            return 0;
        }
        return position - mData.size() < getFooterViewCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        switch (viewType) {
            case EMPTY_VIEW:
                return createBaseViewHolder(detach(mEmptyLayout));
            case FOOTER_VIEW:
                return createBaseViewHolder(detach(mFooterLayout));
            case LOADING_VIEW:
                // A plain centred text row stands in for the library's load-more layout, which
                // shows a progress spinner while loading.
                TextView loadMoreView = new TextView(parent.getContext());
                loadMoreView.setGravity(Gravity.CENTER);
                loadMoreView.setPadding(0, 30, 0, 30);
                loadMoreView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                return createBaseViewHolder(loadMoreView);
            default:
                return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
        }
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // A plain BaseViewHolder is always built here, whereas the library builds the adapter's
        // own holder subclass named as K.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        if (viewType == LOADING_VIEW) {
            bindLoadMoreView((TextView) holder.itemView);
            return;
        }
        convert(holder, mData.get(position));
        if (position == mData.size() - 1) {
            autoLoadMore();
        }
    }

    private void bindLoadMoreView(TextView view) {
        view.setOnClickListener(null);
        if (mLoadMoreStatus == STATUS_END) {
            view.setText("没有更多数据");
        } else if (mLoadMoreStatus == STATUS_FAIL) {
            view.setText("加载失败，点击重试");
            view.setOnClickListener(v -> {
                mLoadMoreStatus = STATUS_DEFAULT;
                autoLoadMore();
            });
        } else {
            view.setText("正在加载…");
            autoLoadMore();
        }
    }

    private void autoLoadMore() {
        if (getLoadMoreViewCount() == 0 || mLoadMoreStatus != STATUS_DEFAULT) {
            return;
        }
        mLoadMoreStatus = STATUS_LOADING;
        RequestLoadMoreListener listener = mLoadMoreListener;
        if (mRecyclerView != null) {
            mRecyclerView.post(listener::onLoadMoreRequested);
        } else {
            listener.onLoadMoreRequested();
        }
    }

    private FrameLayout wrap(View view) {
        FrameLayout layout = new FrameLayout(view.getContext());
        layout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        layout.addView(view, params == null ? new FrameLayout.LayoutParams(-1, -2) : new FrameLayout.LayoutParams(params));
        return layout;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
