/*
 * Pairs the notice detail screen's view and presenter interfaces: the presenter takes a notice id
 * to mark it read or load it, and it answers through the view's loading, display and toast
 * methods.
 */
package com.solbenix.app.biz.notice.detail;

import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

public interface NoticeDetailContract {
    public interface NoticeDetailView extends BaseView<NoticeDetailPresenter>  {
        public void hideLoading();
        /**
         * resId is a string resource id for the loading message.
         */
        public void showLoading(int resId);
        public void showNotice(NoticeMessageDTO noticeMessageDTO);
        public void showToast(String msg);
    }

    public interface NoticeDetailPresenter extends Unsubscribable {
        public void markAsRead(long id);
        /**
         * The result comes back through NoticeDetailView.showNotice, not as a return value.
         */
        public void loadDetail(long id);
    }
}
