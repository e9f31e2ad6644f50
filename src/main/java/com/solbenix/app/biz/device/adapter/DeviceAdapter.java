/*
 * Adapts place rows for the device screen on top of BaseQuickAdapter. Normal items inflate
 * item_device_site and show the place name, address and four device counts. An
 * AppPalceEquipmentViewType item reports its own view type, and type 256 gets a full-size
 * NetworkExceptionView built in code. setNewData removes a leading placeholder with its own
 * notification before handing the new list to the base class.
 */
package com.solbenix.app.biz.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.solbenix.app.R;
import com.solbenix.app.data.domain.AppPalceEquipmentViewType;
import com.solbenix.app.widget.NetworkExceptionView;

import java.util.List;

public class DeviceAdapter extends BaseQuickAdapter<AppPalceEquipmentDTO, BaseViewHolder> {

    public DeviceAdapter(Context mContext, List<AppPalceEquipmentDTO> data) {
        super(R.layout.item_device_site, data);
        this.mContext = mContext;
    }

    protected void bindItem(BaseViewHolder helper, AppPalceEquipmentDTO item) {
        // The network exception row has no fields to fill, so nothing is bound for it.
        if (helper.getItemViewType() == 256) {//网络异常
        } else {
            helper.setText(R.id.tv_place_name, item.getPlaceName())
                    .setText(R.id.tv_place_addess, item.getPlaceAddress())
                    .setText(R.id.tv_fire_count, String.valueOf(item.getFireCount()))
                    .setText(R.id.tv_normal_count, String.valueOf(item.getNormalCount()))
                    .setText(R.id.tv_breakdown_count, String.valueOf(item.getMalfunctionCount()))
                    .setText(R.id.tv_offline_count, String.valueOf(item.getOffLineCount()));
            // Set again on every bind, so a recycled row always reports the item it currently
            // shows.
            helper.getView(R.id.ll_item)
                    .setOnClickListener(view -> {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item);
                        }
                    });
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AppPalceEquipmentDTO item) {
        bindItem(holder, item);
    }

    private OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AppPalceEquipmentDTO dto);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && position < mData.size()) {
            AppPalceEquipmentDTO placeDTO = mData.get(position);
            if (placeDTO instanceof AppPalceEquipmentViewType) {
                return ((AppPalceEquipmentViewType) placeDTO).getViewType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 256 is created directly instead of being inflated from the item layout, and it
        // fills the parent.
        if (viewType == 256) {
            NetworkExceptionView networkExceptionView = new NetworkExceptionView(mContext);
            networkExceptionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(networkExceptionView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setNewData(List<AppPalceEquipmentDTO> data) {
        //两个操作区别，是否通知下更新
        if (mData != null && mData.size() > 0) {
            if (mData.get(0) instanceof AppPalceEquipmentViewType) {
                int oldSize = mData.size();
                mData.clear();
                notifyItemRangeRemoved(0, oldSize);
            }
        }
        super.setNewData(data);
    }

}
