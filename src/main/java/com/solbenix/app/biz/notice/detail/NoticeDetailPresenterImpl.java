/*
 * Runs the detail screen's two network requests and reports back to the view it was built with.
 * Each request sends a NoticeMessageDTO carrying only the id through ApiClient. Each applies
 * RxSchedulers and reports through an ApiSubscriber's onSuccess or onFailure. markAsRead only logs
 * its outcome, while loadDetail drives the view's loading dialog and content. Only the detail
 * request is added to the inherited disposables.
 */
package com.solbenix.app.biz.notice.detail;

import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.utils.LogUtils;

public class NoticeDetailPresenterImpl extends BasePresenter
        implements NoticeDetailContract.NoticeDetailPresenter
{
    private NoticeDetailContract.NoticeDetailView view;

    public NoticeDetailPresenterImpl(NoticeDetailContract.NoticeDetailView view)
    {
        this.view = view;
        // The view receives this presenter as soon as it exists, which is how the fragment's
        // request helpers reach it.
        view.setPresenter(this);
    }

    @Override
    public void markAsRead(long id)
    {
        NoticeMessageDTO noticeMessageDTO = new NoticeMessageDTO();
        noticeMessageDTO.setId(Long.valueOf(id));
        ApiClient.getInstance().updateNoticeStatus(RequestBodyUtils.toRequestBody(noticeMessageDTO))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Boolean>()
                {
                    @Override
                    protected void onFailure(Throwable th)
                    {
                        LogUtils.logDebug(th.getMessage());
                    }

                    @Override
                    protected void onSuccess(Boolean param)
                    {
                        String str;
                        // True and false only change the logged message; the view is not touched
                        // either way.
                        if (param.booleanValue()) {
                            str = "成功更新为已读";
                        } else {
                            str = "更新已读状态失败";
                        }
                        LogUtils.logObject(str);
                    }
                });
    }

    @Override
    public void loadDetail(long id)
    {
        // The loading dialog opens before the request, and each callback closes it after updating
        // the view.
        view.showLoading(R.string.string_query_notice_detail);
        NoticeMessageDTO messageDTO = new NoticeMessageDTO();
        messageDTO.setId(Long.valueOf(id));
        ApiClient.getInstance().getNoticeDetail(RequestBodyUtils.toRequestBody(messageDTO))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<NoticeMessageDTO>()
                {
                    @Override
                    protected void onFailure(Throwable th)
                    {
                        // The throwable's message is shown directly as a toast.
                        view.showToast(th.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    protected void onSuccess(NoticeMessageDTO noticeMessageDTO)
                    {
                        view.showNotice(noticeMessageDTO);
                        view.hideLoading();
                    }
                });
    }
}
