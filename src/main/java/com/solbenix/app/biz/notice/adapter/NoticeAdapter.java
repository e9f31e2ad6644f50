/*
 * Binds notice messages into rows of a RecyclerView through BaseQuickAdapter, and lets the same
 * list show a full-size network error view in place of rows. getItemViewType asks each item for
 * its own view type when it is a NoticeMessageViewType. Type 256 makes onCreateViewHolder build a
 * NetworkExceptionView, and bindItem leaves such rows unbound. Other rows inflate
 * item_notice_view, and convert hands them to bindItem, which fills time and title, sets read
 * styling and an icon by message type, and routes taps to the listener given to setListener.
 */
package com.solbenix.app.biz.notice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zj.fws.common.service.facade.enums.NMTypeEnum;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.R;
import com.solbenix.app.data.domain.NoticeMessageViewType;
import com.solbenix.app.utils.DateUtils;
import com.solbenix.app.widget.NetworkExceptionView;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeMessageDTO, BaseViewHolder> {
    /**
     * Null until setListener is called, and taps are ignored while it is null; it is read at click
     * time, so a listener set after binding still gets taps.
     */
    private OnNoticeClickListener listener;

    /**
     * Skips view type 256, whose holder wraps a NetworkExceptionView that does not hold the row
     * ids looked up below.
     */
    protected void bindItem(BaseViewHolder helper, NoticeMessageDTO notice)
    {
        if (helper.getItemViewType() != 256)
        {
            helper.setText(R.id.tv_notice_time, DateUtils.formatDate(notice.getSendTime(), "yyyy.MM.dd  HH:mm")).setText(R.id.tv_notice_title, notice.getTitle());
            // A new click handler is set on every bind, so a recycled row always reports the
            // notice it currently shows.
            helper.getView(R.id.rl_item).setOnClickListener(view -> {
                if (listener != null) {
                    listener.onNoticeClick(notice);
                }
            });
            ImageView iconView = helper.getView(R.id.iv_icon);
            ImageView unreadView = helper.getView(R.id.iv_unread);
            TextView titleView = helper.getView(R.id.tv_notice_title);

            // Only hasRead equal to "Y", in any letter case, counts as read; null, "N" or any
            // other value shows the unread marker and the text333 title colour.
            if ("Y".equalsIgnoreCase(notice.getHasRead()))
            {
                unreadView.setVisibility(View.GONE);
                titleView.setTextColor(mContext.getResources().getColor(R.color.gray2));
            } else {
                unreadView.setVisibility(View.VISIBLE);
                titleView.setTextColor(mContext.getResources().getColor(R.color.text333));
            }

            Drawable d = null;
            // NOTICE and RECOVER share the system icon, and FIRE has its own; every other message
            // type, including null, falls through to icon_guzhang.
            if (NMTypeEnum.NOTICE.getCode().equals(notice.getMessageType()) || NMTypeEnum.RECOVER.getCode().equals(notice.getMessageType())) {
                d = mContext.getResources().getDrawable(R.drawable.icon_system);
            } else {
                if (NMTypeEnum.FIRE.getCode().equals(notice.getMessageType())) {
                    d = mContext.getResources().getDrawable(R.drawable.icon_huojing);
                }else{
                    d = mContext.getResources().getDrawable(R.drawable.icon_guzhang);
                }
            }
            iconView.setImageDrawable(d);
        }
    }

    private String type;

    /**
     * type is kept but is not used by this adapter.
     */
    public NoticeAdapter(Context context, List<NoticeMessageDTO> list, String type)
    {
        super(R.layout.item_notice_view, list);
        mContext = context;
        this.type = type;
    }

    public void setListener(OnNoticeClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeMessageDTO noticeMessageDTO) {
        bindItem(helper, noticeMessageDTO);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end of mData, and items that are plain NoticeMessageDTO objects, get
        // the base adapter's view type.
        if ((mData != null) && (position < mData.size())) {
            NoticeMessageDTO notice = mData.get(position);
            if ( (notice instanceof NoticeMessageViewType) ) {
                return ((NoticeMessageViewType) notice).getViewType();
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The error view is built in code instead of inflated; every other type goes to the base
        // class, which inflates item_notice_view.
        if (viewType == 256) {
            NetworkExceptionView networkExceptionView = new NetworkExceptionView(mContext);
            // MATCH_PARENT in both directions, so the error view fills the list area.
            networkExceptionView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            return createBaseViewHolder(networkExceptionView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setNewData(List<NoticeMessageDTO> data) {
        // Only the first item is checked: a list headed by a view-type item is cleared, and its
        // removal is reported before the new data replaces it, e.g. a one-item error list gives
        // notifyItemRangeRemoved(0, 1).
        if ((mData != null) && (mData.size() > 0) && ((mData.get(0) instanceof NoticeMessageViewType))) {
            int count = mData.size();
            mData.clear();
            notifyItemRangeRemoved(0, count);
        }
        super.setNewData(data);
    }

    public interface OnNoticeClickListener
    {
        void onNoticeClick(NoticeMessageDTO notice);
    }
}
