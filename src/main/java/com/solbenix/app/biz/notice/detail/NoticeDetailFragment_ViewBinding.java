package com.solbenix.app.biz.notice.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;

/**
 * Binds the three detail text views from the fragment layout. Each view is required, so a missing
 * id fails at bind time.
 */
public class NoticeDetailFragment_ViewBinding
        implements Unbinder
{
    private NoticeDetailFragment target;

    public NoticeDetailFragment_ViewBinding(NoticeDetailFragment paramNoticeDetailFragment, View paramView)
    {
        this.target = paramNoticeDetailFragment;
        paramNoticeDetailFragment.tvNoticeTitle = Utils.findRequiredViewAsType(paramView, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        paramNoticeDetailFragment.tvNoticeTime = Utils.findRequiredViewAsType(paramView, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        paramNoticeDetailFragment.tvContent = Utils.findRequiredViewAsType(paramView, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind()
    {
        // A second unbind throws instead of silently clearing fields again.
        NoticeDetailFragment localNoticeDetailFragment = this.target;
        if (localNoticeDetailFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first so that any later unbind call is detected.
        this.target = null;
        localNoticeDetailFragment.tvNoticeTitle = null;
        localNoticeDetailFragment.tvNoticeTime = null;
        localNoticeDetailFragment.tvContent = null;
    }
}
