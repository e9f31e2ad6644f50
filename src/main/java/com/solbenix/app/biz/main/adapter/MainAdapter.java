/*
 * Binds each HomePlaceDTO in the list to an item_place_view row: address, name, a formatted device
 * count, a status icon and a divider line. convert receives raw Object items from the untyped
 * BaseQuickAdapter and casts them to HomePlaceDTO, so the list must hold only that type.
 */
package com.solbenix.app.biz.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.fws.common.service.facade.enums.EquipmentMonitorStatusEnum;
import com.zj.fws.common.service.facade.model.HomePlaceDTO;
import com.solbenix.app.R;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter {
    public MainAdapter(Context context, List<HomePlaceDTO> list) {
        super(R.layout.item_place_view, list);
        // Stores the context in the base class's mContext, which bindPlace uses for strings and
        // drawables.
        mContext = context;
    }

    protected void bindPlace(BaseViewHolder helper, HomePlaceDTO item) {
        helper.setText(R.id.tv_address, item.getPlaceAddress())
                .setText(R.id.tv_place, item.getPlaceName())
                .setText(R.id.tv_device_count, mContext.getString(R.string.device_count, String.valueOf(item.getEquipmentCount())));

        ImageView iv = helper.getView(R.id.iv_state);
        Drawable d = null;
        // Status is matched by comparing each enum's message text with the item's equipmentStatus
        // string. The constant-first equals keeps a null status from throwing and sends it to the
        // final branch.
        if (EquipmentMonitorStatusEnum.NORMAL.getMsg().equals(item.getEquipmentStatus())) {
            d = mContext.getResources().getDrawable(R.drawable.icon_site_zc);
        } else if (EquipmentMonitorStatusEnum.MALFUNCTION.getMsg().equals(item.getEquipmentStatus())) {
            d = mContext.getResources().getDrawable(R.drawable.icon_gz);
        } else if (EquipmentMonitorStatusEnum.FIRE.getMsg().equals(item.getEquipmentStatus())) {
            d = mContext.getResources().getDrawable(R.drawable.icon_hj);
        } else {
            // 其余状态均显示离线图标
            EquipmentMonitorStatusEnum.OFFLINE.getMsg().equals(item.getEquipmentStatus());
            d = mContext.getResources().getDrawable(R.drawable.icon_lx);
        }
        iv.setImageDrawable(d);

        View lineView = helper.getView(R.id.view_line);
        // Hides the divider only on the last row. With five places, position 4 equals mData.size()
        // - 1 and gets GONE, while positions 0 to 3 get VISIBLE. Both branches set visibility
        // because a recycled row keeps the value from its previous item.
        int position = helper.getLayoutPosition();
        if (position == mData.size() - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPlace(helper,(HomePlaceDTO)item);
    }
}
