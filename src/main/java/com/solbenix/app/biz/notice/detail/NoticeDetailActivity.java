/*
 * Hosts NoticeDetailFragment for one notice passed in through the intent. createIntent wraps a
 * caller's Bundle under BUNDLE, and handleIntent reads the notice from that bundle's "notice_dto"
 * entry. initView then picks the toolbar title from the message type, shows the fragment and
 * attaches a NoticeDetailPresenterImpl to it. The fragment reads the notice back through getNotice
 * and does nothing when it is null.
 */
package com.solbenix.app.biz.notice.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zj.fws.common.service.facade.enums.NMTypeEnum;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.ToolbarActivity;

import java.io.Serializable;

public class NoticeDetailActivity extends ToolbarActivity {

    private NoticeDetailFragment fragment;
    public NoticeMessageDTO notice;

    public NoticeMessageDTO getNotice() {
        return notice;
    }

    /**
     * The bundle is expected to carry a NoticeMessageDTO under "notice_dto"; without it the screen
     * keeps the default title and loads nothing.
     */
    public static Intent createIntent(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra(BUNDLE, bundle);
        return intent;
    }

    /**
     * Keeps the new instance in the field, so that initView can pass it to shownFragment and then
     * to the presenter.
     */
    @Override
    protected Fragment getFragment() {
        fragment = NoticeDetailFragment.newInstance();
        return fragment;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.content_frame;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void handleIntent(Intent intent)
    {
        super.handleIntent(intent);
        Bundle bundleExtra = intent.getBundleExtra(BUNDLE);
        if (bundleExtra != null)
        {
            // A missing bundle or a missing entry leaves notice null; the cast expects a
            // NoticeMessageDTO.
            Serializable serializable = bundleExtra.getSerializable("notice_dto");
            if (serializable != null) {
                this.notice = ((NoticeMessageDTO)serializable);
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        String title = "公告详情";
        // The default title is set first, so it also shows when no notice arrived.
        setTitle("公告详情");

        if (notice != null) {
            // Codes are compared ignoring case; NOTICE, RECOVER, a null type and any unmatched
            // type all keep the default title.
            if (NMTypeEnum.NOTICE.getCode().equalsIgnoreCase(notice.getMessageType())) {
                title = "公告详情";
            } else if (NMTypeEnum.RECOVER.getCode().equalsIgnoreCase(notice.getMessageType())) {
                title = "公告详情";
            } else if (NMTypeEnum.FIRE.getCode().equalsIgnoreCase(notice.getMessageType())) {
                title = "火警消息";
            } else if (NMTypeEnum.MESSAGE.getCode().equalsIgnoreCase(notice.getMessageType())) {
                title = "故障消息";
            }
            setTitle(title);
        }
        // The presenter is attached to whichever instance shownFragment returns, and that instance
        // is stored back in the field.
        fragment = shownFragment(fragment);
        new NoticeDetailPresenterImpl(fragment);
    }
}
