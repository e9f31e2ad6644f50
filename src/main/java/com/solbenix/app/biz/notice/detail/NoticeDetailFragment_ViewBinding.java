/*
 * Connects NoticeDetailFragment's three TextView fields to views in the inflated layout, and
 * clears them again. The constructor looks up each id in source and requires a TextView there.
 * unbind sets the fields and the stored target to null.
 */
package com.solbenix.app.biz.notice.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbenix.app.R;

public class NoticeDetailFragment_ViewBinding
        implements Unbinder
{
    private NoticeDetailFragment target;

    public NoticeDetailFragment_ViewBinding(NoticeDetailFragment target, View source)
    {
        this.target = target;
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        target.tvNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_notice_time, "field 'tvNoticeTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind()
    {
        NoticeDetailFragment target = this.target;
        // The null target marks an earlier unbind, so a second call throws instead of clearing
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvNoticeTitle = null;
        target.tvNoticeTime = null;
        target.tvContent = null;
    }
}
