/*
 * Defines what the notice list screen and its presenter expect of each other: the presenter loads
 * pages of notices by type and drives the view through these callbacks to show rows, a
 * placeholder, and the refresh and load-more states.
 */
package com.solbenix.app.biz.notice;

import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.solbenix.app.base.BaseView;
import com.solbenix.app.base.Unsubscribable;

import java.util.List;

public interface NoticeContract {
    interface View extends BaseView<Presenter> {
        /**
         * 显示加载到最后一页
         */
        void showLoadMoreEnd();

        /**
         * 显示Toast
         */
        void showToast(String msg);

        /**
         * 展示数据
         */
        void showNotices(List<NoticeMessageDTO> list);

        /**
         * 刷新
         */
        void setRefreshing(boolean refreshing);

        /**
         * 加载更多完成
         */
        void showLoadMoreComplete();

        /**
         * 加载更多失败
         */
        void showLoadMoreFail();

        /**
         * 创建占位数据
         */
        List<NoticeMessageDTO> createPlaceholderData();
    }

    /**
     * The view passes its notice type unchanged; with refresh set the list restarts at the first
     * page, otherwise the next page is appended.
     */
    interface Presenter extends Unsubscribable {
        /**
         * 按类型加载消息列表
         */
        void loadNotices(String nmType, boolean refresh);
    }
}
