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

/**
 * Detail view for one notice. It marks the notice read and loads the full record from the server.
 */
public class NoticeDetailFragment extends BaseFragment<NoticeDetailContract.NoticeDetailPresenter> implements NoticeDetailContract.NoticeDetailView {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;


    /**
     * Skipped while no presenter is attached.
     */
    private void markAsRead(long paramLong)
    {
        if (mPresenter != null) {
           mPresenter.markAsRead(paramLong);
        }
    }

    public static NoticeDetailFragment newInstance()
    {
        return new NoticeDetailFragment();
    }

    private void loadDetail(long paramLong)
    {
        if (mPresenter != null)
        {
            mPresenter.loadDetail(paramLong);
        }
    }

    /**
     * The time uses the same format as the list rows.
     */
    private void fillViews(NoticeMessageDTO paramNoticeMessageDTO)
    {
        tvNoticeTitle.setText(paramNoticeMessageDTO.getTitle());
        tvNoticeTime.setText(DateUtils.formatDate(paramNoticeMessageDTO.getSendTime(), "yyyy.MM.dd  HH:mm"));
        tvContent.setText(paramNoticeMessageDTO.getContent());
    }

    @Override
    public void hideLoading()
    {
        LoadingManager.getInstance().dismiss();
    }

    @Override
    public void showLoading(int paramInt) {
        LoadingManager.getInstance().showProgress(mActivity, paramInt);
    }

    /**
     * A null result leaves the views unchanged. The loading indicator is still dismissed by the
     * caller.
     */
    @Override
    public void showNotice(NoticeMessageDTO paramNoticeMessageDTO) {
        if (paramNoticeMessageDTO != null) {
            fillViews(paramNoticeMessageDTO);
        }
    }

    @Override
    public void showToast(String paramString) {
        ToastUtils.show(ZJApplication.getContext(), paramString);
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
        // The notice comes from the hosting activity. Any other host, or a missing notice,
        // triggers no requests.
        if ((mActivity != null) && ((mActivity instanceof NoticeDetailActivity)))
        {
            NoticeMessageDTO localNoticeMessageDTO = ((NoticeDetailActivity)mActivity).getNotice();
            if (localNoticeMessageDTO != null)
            {
                // getId() must be non-null, or unboxing throws. Mark-as-read is sent before the
                // detail request, but both run independently.
                markAsRead(localNoticeMessageDTO.getId().longValue());
                loadDetail(localNoticeMessageDTO.getId().longValue());
            }
        }
    }
}
