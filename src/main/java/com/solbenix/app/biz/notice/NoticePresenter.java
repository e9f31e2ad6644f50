/*
 * Loads notices page by page for the signed-in user's phone number and a notice type, ten per
 * page, and feeds the results to the view. currentPage and the accumulated notices list persist
 * across calls: a refresh restarts at page 1 and clears the list, while a load-more asks for the
 * page after currentPage and appends to it. A success with rows goes through appendNotices. Empty
 * results and failures go through onLoadResult, which chooses between the placeholder, a cleared
 * list and the end-of-list state. Every path ends by turning the refresh indicator off.
 */
package com.solbenix.app.biz.notice;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticePresenter extends BasePresenter implements NoticeContract.Presenter {

    private NoticeContract.View view;
    /**
     * The last page that returned rows; it advances only on a non-empty success, so a failed or
     * empty load-more asks for the same page again next time.
     */
    private int currentPage = 1;
    private List<NoticeMessageDTO> notices;

    public NoticePresenter(NoticeContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    /**
     * E.g. currentPage 3 gives 4 for load-more and 1 for refresh.
     */
    private int computeNextPage(int page, boolean refresh) {
        return refresh ? 1 : page + 1;
    }

    /**
     * Only page 1 changes the list: an error with nothing loaded shows the placeholder, an error
     * with notices already loaded keeps them, and an empty success clears the list. Every call
     * then marks load-more as ended.
     */
    private void onLoadResult(int pageNumber, Throwable error) {
        if (pageNumber == 1 && error != null) {
            if (null == notices || notices.size() <= 0) {
                view.showNotices(view.createPlaceholderData());
            }
        } else if (pageNumber == 1 && error == null) {
            view.showNotices(null);
        }
        view.showLoadMoreEnd();
    }

    /**
     * A refresh empties the accumulated list before adding, so page 1 replaces the old rows
     * instead of duplicating them; the whole list is sent to the view each time.
     */
    private void appendNotices(List<NoticeMessageDTO> items, boolean refresh) {
        if (null == notices) {
            notices = new ArrayList<>();
        }
        if (refresh) {
            notices.clear();
        }
        notices.addAll(items);
        view.showNotices(notices);
        // 本次请求条目少于每页条目数，已无更多数据
        if (items.size() < 10) {
            view.showLoadMoreEnd();
        } else {
            view.showLoadMoreComplete();
        }
    }

    @Override
    public void loadNotices(String nmType, boolean refresh) {
        view.setRefreshing(true);

        int nextPageNum = computeNextPage(currentPage, refresh);

        PageQuery query = new PageQuery();
        query.setPageSize(10);
        query.setPageNumber(nextPageNum);
        NoticeMessageDTO param = new NoticeMessageDTO();
        // Needs a signed-in user; the query is scoped to that user's phone number.
        param.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());
        param.setNmType(nmType);
        query.setParam(param);
        ApiClient.getService().queryNoticeMessages(RequestBodyUtils.toRequestBody(query))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<PageQuery<AppPlaceVO>>() {
                    @Override
                    protected void onSuccess(PageQuery<AppPlaceVO> result) {
                        List<NoticeMessageDTO> items;
                        // Rows are converted to notices by serializing them to JSON and parsing
                        // them back; a null result, null rows or an empty conversion all count as
                        // an empty page.
                        if (null != result
                                && null != result.getRows()
                                && null != (items = (List<NoticeMessageDTO>) JsonUtils.fromJsonListWithDate(JsonUtils.toJson(result.getRows()), NoticeMessageDTO.class))
                                && items.size() > 0) {
                            currentPage = nextPageNum;
                            appendNotices(items, refresh);
                        } else {
                            onLoadResult(nextPageNum, null);
                        }
                        view.setRefreshing(false);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // The server's empty-result code is handled like an empty page, with
                            // no toast and no retry.
                            if (ResponseConstants.FacadeEnums.RETURN_EMPTY.getCode().equals(apiException.getCode())) {
                                onLoadResult(nextPageNum, null);
                                view.setRefreshing(false);
                                return;
                            } else {
                                view.showToast(e.getMessage());
                                onLoadResult(nextPageNum, e);
                            }
                        } else {
                            view.showToast(e.getMessage());
                            onLoadResult(nextPageNum, e);
                        }
                        // Runs after onLoadResult, so on an error load-more ends in the failed
                        // state.
                        view.showLoadMoreFail();
                        view.setRefreshing(false);
                    }
                });
    }
}
