/*
 * Binds place records into a swipeable list and passes row taps and delete-button taps to
 * listeners that the host sets. A record that is an AppPlaceVoViewType reports its own view type.
 * Type 256 gets a full-size NetworkExceptionView and binds nothing. Every other row uses
 * item_site_list_view, shows the name and address, and gives its SwipeMenuLayout to the delete
 * listener along with the record. setNewData first clears a list whose first record is such a
 * typed record, so the placeholder rows are announced as removed before new data arrives.
 */
package com.solbenix.app.biz.site.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.solbenix.app.R;
import com.solbenix.app.data.domain.AppPlaceVoViewType;
import com.solbenix.app.widget.NetworkExceptionView;

import java.util.List;

public class SiteListAdapter extends BaseQuickAdapter<AppPlaceVO, BaseViewHolder> {

    /**
     * Both listeners are optional. Each click lambda reads the field when the click happens, so a
     * listener set after binding still receives clicks.
     */
    private OnItemDeleteListener deleteListener;
    private OnItemClickListener itemClickListener;

    public interface OnItemDeleteListener {
        void onDelete(SwipeMenuLayout layout, AppPlaceVO appPlaceVO);
    }

    public interface OnItemClickListener {
        void onItemClick(AppPlaceVO appPlaceVO);
    }

    /**
     * The item layout is fixed here. mContext is the base adapter's field, and it is assigned so
     * that onCreateViewHolder can build the placeholder view.
     */
    public SiteListAdapter(Context mContext, List<AppPlaceVO> dataList) {
        super(R.layout.item_site_list_view, dataList);
        this.mContext = mContext;
    }

    protected void bindItem(final BaseViewHolder helper, final AppPlaceVO item) {
        int itemViewType = helper.getItemViewType();
        switch (itemViewType) {
            // 256: network exception placeholder item
            case 256:

                break;
            default:
                helper.setText(R.id.tv_place_name, item.getPlaceName()).setText(R.id.tv_place_address, item.getAddress());

                // The row's swipe menu is captured here so the delete listener receives it
                // together with the record it belongs to.
                final SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
                helper.getView(R.id.rl_item).setOnClickListener(v -> {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(item);
                    }
                });

                Button button = helper.getView(R.id.btn_delete);
                button.setOnClickListener(v -> {
                    if (deleteListener != null) {
                        deleteListener.onDelete(swipeMenuLayout, item);
                    }
                });

                break;
        }
    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        this.deleteListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppPlaceVO item) {
        bindItem(helper, item);
    }


    @Override
    public int getItemViewType(int position) {
        // Positions at or beyond the data size, and records that are not typed, fall back to the
        // base adapter's view type.
        if (mData != null && (position < mData.size())) {
            AppPlaceVO item = mData.get(position);
            if (item instanceof AppPlaceVoViewType) {
                return ((AppPlaceVoViewType) item).getViewType();
            }
        }

        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 256) {
            View networkExceptionView = new NetworkExceptionView(mContext);
            networkExceptionView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(networkExceptionView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void setNewData(List<AppPlaceVO> data) {
        // Only the first record decides whether the list is cleared. For example, a one-row
        // placeholder list issues notifyItemRangeRemoved(0, 1) before the base class installs the
        // new data.
        if (mData != null && mData.size() > 0) {
            AppPlaceVO item = mData.get(0);
            if (item instanceof AppPlaceVoViewType) {
                int size = mData.size();
                mData.clear();
                notifyItemRangeRemoved(0, size);
            }
        }
        super.setNewData(data);
    }
}
