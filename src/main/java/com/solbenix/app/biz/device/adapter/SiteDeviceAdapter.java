/*
 * Binds monitored equipment to item_site_device rows, applying the same status rules as
 * DeviceListAdapter except that every status comparison here is exact. Each row shows id, type,
 * install address and a coloured status badge. Row and delete clicks go to listeners set by the
 * host, and fire-only reset clicks go to the reset listener. AppEquipmentMotinorViewType items
 * report their own view type, type 256 becomes a NetworkExceptionView, and setNewData clears a
 * leading placeholder with a removal notification first.
 */
package com.solbenix.app.biz.device.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zj.fws.common.service.facade.enums.EquipmentMonitorStatusEnum;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.solbenix.app.R;
import com.solbenix.app.data.domain.AppEquipmentMotinorViewType;
import com.solbenix.app.widget.NetworkExceptionView;

import java.util.List;

public class SiteDeviceAdapter extends BaseQuickAdapter<AppEquipmentMotinorDTO, BaseViewHolder> {

    public SiteDeviceAdapter(Context mContext, List<AppEquipmentMotinorDTO> data) {
        super(R.layout.item_site_device, data);
        this.mContext = mContext;
    }

    /**
     * Resolves a drawable id through the context given to the constructor.
     */
    private Drawable loadDrawable(int id) {
        return mContext.getResources().getDrawable(id);
    }

    /**
     * Makes the reset button visible and forwards its click to resetListener; only fire rows call
     * this.
     */
    private void bindClickListener(View view, AppEquipmentMotinorDTO dto) {
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(v -> {
            if (resetListener != null)
                resetListener.onClick(dto);
        });
    }

    private int loadColor(int id) {
        return mContext.getResources().getColor(id);
    }

    protected void bindItem(BaseViewHolder helper, AppEquipmentMotinorDTO item) {
        // Nothing is bound for the network exception row, which has no fields.
        if (helper.getItemViewType() == 256) {//网络异常
        } else {
            // The raw status text set here is overwritten below by a string resource.
            helper.setText(R.id.tv_device_code, item.getEquipmentId())
                    .setText(R.id.tv_device_type, item.getEquipmentType())
                    .setText(R.id.tv_device_status, item.getEquipmentMonitorStatus())
                    .setText(R.id.tv_device_position, item.getInstallAddress());
            helper.getView(R.id.ll_item)
                    .setOnClickListener(view -> {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(item);
                        }
                    });

            TextView state = helper.getView(R.id.tv_device_status);
            Button btnReset = helper.getView(R.id.btn_reset);
            // Reset is hidden on every bind, so a recycled fire row does not leak its button into
            // a row with another status.
            btnReset.setVisibility(View.GONE);
            // Normal styling is the default, so any status matching none of the branches below is
            // shown as normal.
            int resId = R.drawable.status_green_bg;
            int color = R.color.green1;
            int status = R.string.device_normal;
            //不同的状态
            if (EquipmentMonitorStatusEnum.NORMAL.getMsg().equals(item.getEquipmentMonitorStatus())) {//正常
            } else if (EquipmentMonitorStatusEnum.MALFUNCTION.getMsg().equals(item.getEquipmentMonitorStatus())
                    || EquipmentMonitorStatusEnum.MALFUNCTION_1.getMsg().equals(item.getEquipmentMonitorStatus())
                    || EquipmentMonitorStatusEnum.MALFUNCTION_2.getMsg().equals(item.getEquipmentMonitorStatus())
                    || EquipmentMonitorStatusEnum.MALFUNCTION_3.getMsg().equals(item.getEquipmentMonitorStatus())) {//故障
                // Reached only on an exact match with MALFUNCTION or MALFUNCTION_1 to _3. A status
                // that differs only in letter case falls through to the normal style.
                resId = R.drawable.status_orange_bg;
                color = R.color.orange8;
                status = R.string.device_breakdown;
            } else if (EquipmentMonitorStatusEnum.FIRE.getMsg().equals(item.getEquipmentMonitorStatus())) {//火警
                resId = R.drawable.status_red_bg;
                color = R.color.red5;
                status = R.string.device_fire;
                // The fire branch alone exposes the reset button.
                bindClickListener(btnReset, item);
            } else if (EquipmentMonitorStatusEnum.OFFLINE.getMsg().equals(item.getEquipmentMonitorStatus())) {//离线
                resId = R.drawable.status_gray_bg;
                color = R.color.text999;
                status = R.string.device_unline;
            }

            // Set after the branches, so all three properties are written on every bind and
            // nothing from a recycled row remains.
            state.setBackground(loadDrawable(resId));
            state.setText(status);
            state.setTextColor(loadColor(color));

            SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipeMenuLayout);
            // Swiping is disabled for every row.
            swipeMenuLayout.setSwipeEnable(false);

            // Rebound each time, so the delete click carries the item now shown.
            helper.getView(R.id.btn_delete)
                    .setOnClickListener(view -> {
                        if (deleteListener != null) {
                            deleteListener.onClick(item);
                        }
                    });

        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AppEquipmentMotinorDTO item) {
        bindItem(holder, item);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && position < mData.size()) {
            AppEquipmentMotinorDTO dto = mData.get(position);
            if (dto instanceof AppEquipmentMotinorViewType) {
                return ((AppEquipmentMotinorViewType) dto).getViewType();
            }
        }
        return super.getItemViewType(position);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 256 gets a NetworkExceptionView built in code to fill the parent, not the inflated
        // item layout.
        if (viewType == 256) {
            NetworkExceptionView networkExceptionView = new NetworkExceptionView(mContext);
            networkExceptionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(networkExceptionView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setNewData(List<AppEquipmentMotinorDTO> data) {
        //两个操作区别，是否通知下更新
        if (mData != null && mData.size() > 0) {
            if (mData.get(0) instanceof AppEquipmentMotinorViewType) {
                int oldSize = mData.size();
                mData.clear();
                notifyItemRangeRemoved(0, oldSize);
            }
        }
        super.setNewData(data);
    }

    /**
     * All three listeners are optional; each click handler checks for null before calling.
     */
    private OnDeleteClickListener deleteListener;
    private OnResetClickListener resetListener;
    private OnItemClickListener itemClickListener;

    public void setDeleteListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public void setResetListener(OnResetClickListener listener) {
        this.resetListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnDeleteClickListener {
        void onClick(AppEquipmentMotinorDTO item);
    }

    public interface OnResetClickListener {
        void onClick(AppEquipmentMotinorDTO item);
    }

    public interface OnItemClickListener {
        void onClick(AppEquipmentMotinorDTO item);
    }
}
