/*
 * Shows one notice's title, send time and content. When its view is set up, it takes the notice
 * from a NoticeDetailActivity host. It asks the presenter to mark that notice read and to load its
 * full detail by id. The presenter answers through showLoading, showNotice, and hideLoading or
 * showToast. NoticeDetailFragment_ViewBinding fills the three TextView fields.
 */
package com.solbenix.app.biz.notice.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BaseFragment;
import com.solbenix.app.utils.DateUtils;
import com.solbenix.app.utils.LoadingManager;
import com.solbenix.app.utils.ToastUtils;

public class NoticeDetailFragment extends BaseFragment<NoticeDetailContract.NoticeDetailPresenter> implements NoticeDetailContract.NoticeDetailView {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;


    /**
     * Quietly does nothing while no presenter is set; loadDetail below follows the same rule.
     */
    private void markAsRead(long id)
    {
        if (mPresenter != null) {
           mPresenter.markAsRead(id);
        }
    }

    public static NoticeDetailFragment newInstance()
    {
        return new NoticeDetailFragment();
    }

    private void loadDetail(long id)
    {
        if (mPresenter != null)
        {
            mPresenter.loadDetail(id);
        }
    }

    private void fillViews(NoticeMessageDTO notice)
    {
        tvNoticeTitle.setText(notice.getTitle());
        // Uses the same pattern as the list rows, so times look the same on both screens.
        tvNoticeTime.setText(DateUtils.formatDate(notice.getSendTime(), "yyyy.MM.dd  HH:mm"));
        tvContent.setText(notice.getContent());
    }

    @Override
    public void hideLoading()
    {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoading(int resId) {
        LoadingManager.getInstance().showProgress(mActivity, resId);
    }

    @Override
    public void showNotice(NoticeMessageDTO notice) {
        // A null result leaves the views as they were; the presenter still closes the loading
        // dialog afterwards.
        if (notice != null) {
            fillViews(notice);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(ZJApplication.getContext(), msg);
    }


    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_notice_detail;
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
        // Any other host activity leaves the screen empty, because the notice comes only from
        // NoticeDetailActivity.
        if ((mActivity != null) && ((mActivity instanceof NoticeDetailActivity)))
        {
            NoticeMessageDTO notice = ((NoticeDetailActivity)mActivity).getNotice();
            if (notice != null)
            {
                // Both requests use the same id; mark-as-read is sent first, but neither request
                // waits for the other.
                markAsRead(notice.getId().longValue());
                loadDetail(notice.getId().longValue());
            }
        }
    }
}
