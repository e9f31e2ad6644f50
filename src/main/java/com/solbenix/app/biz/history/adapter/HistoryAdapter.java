/*
 * Adapter for the history list. Rows bind the code, type, install position and receive time of
 * each log. An element of type FwsEquipmentViewType reports its own view type, and 256 yields a
 * NetworkExceptionView that fills the list instead of a row. setNewData drops such a placeholder
 * before the base adapter takes the new list.
 */
package com.solbenix.app.biz.history.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbenix.app.R;
import com.solbenix.app.data.domain.FwsEquipmentViewType;
import com.solbenix.app.utils.DateUtils;
import com.solbenix.app.widget.NetworkExceptionView;
import com.zj.fws.common.service.facade.model.FwsEquipmentLogDTO;

import java.util.List;

/**
 * List adapter for equipment logs. Rows with view type 256 show a full-size network error view
 * instead of a log row.
 */
public class HistoryAdapter extends BaseQuickAdapter<FwsEquipmentLogDTO, BaseViewHolder> {

    public HistoryAdapter(Context context, List<FwsEquipmentLogDTO> list) {
        super(R.layout.item_history_view, list);
        // onCreateViewHolder builds the error view from mContext.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FwsEquipmentLogDTO item) {
        // The error view has none of these ids, so placeholder rows are not bound.
        if (helper.getItemViewType() != 256) {
            helper.setText(R.id.tv_device_code, item.getEquipmentId())
                    .setText(R.id.tv_device_type, item.getEquipmentType())
                    .setText(R.id.tv_device_position, item.getInstallAddress())
                    .setText(R.id.tv_time, item.getReceiveTime() == null ? null
                            : DateUtils.formatDate(item.getReceiveTime(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data, and plain log items, fall back to the base view type.
        if (mData != null && position < mData.size() && mData.get(position) instanceof FwsEquipmentViewType) {
            return ((FwsEquipmentViewType) mData.get(position)).getViewType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 256) {
            NetworkExceptionView view = new NetworkExceptionView(mContext);
            // MATCH_PARENT in both directions makes the error view fill the list.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(view);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setNewData(List<FwsEquipmentLogDTO> data) {
        // The error placeholder is removed with its own range notification before new data comes.
        if (mData != null && mData.size() > 0 && mData.get(0) instanceof FwsEquipmentViewType) {
            int count = mData.size();
            mData.clear();
            notifyItemRangeRemoved(0, count);
        }
        super.setNewData(data);
    }
}
