/*
 * Fetches equipment logs page by page and pushes them to the history view. loadData builds a
 * ten-row PageQuery for the log type and the current user's phone number, sends it through the API
 * client, and routes non-empty rows to appendData and empty results or errors to onLoadResult. The
 * last page that returned rows and the accumulated rows are kept between calls, so refresh and
 * load-more share this state. Each subscription is added to the inherited disposables.
 */
package com.solbenix.app.biz.history;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.FwsEquipmentLogDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenterImpl extends BasePresenter implements HistoryContract.Presenter {

    private HistoryContract.View view;
    /**
     * Last page that returned rows; it starts at 1, so a load-more before any rows arrive asks for
     * page 2.
     */
    private int page = 1;
    /**
     * Rows accumulated across pages; null until the first non-empty page.
     */
    private List<FwsEquipmentLogDTO> list;

    public HistoryPresenterImpl(HistoryContract.View view) {
        this.view = view;
        // Registers itself with the view so the fragment can call back into this presenter.
        this.view.setPresenter(this);
    }

    /**
     * With page 3, a pull-down gives 1 and a load-more gives 4.
     */
    private int calcPageNumber(int page, boolean pulldown) {
        if(pulldown) {
            return 1;
        } else {
            return page + 1;
        }
    }

    /**
     * Handles a response with no rows, or a failure. For page one, a failure shows the placeholder
     * only when nothing is held, and keeps older rows otherwise. An empty success clears the held
     * rows and shows null, emptying the list. Load-more is then marked as ended in every case.
     */
    private void onLoadResult(int pageNumber, Throwable throwable) {
        if(pageNumber == 1) {
            if(throwable != null) {
                if (list == null || list.size() <= 0) {
                    view.showData(view.getPlaceholderData());
                }
            } else {
                if (list != null) list.clear();
                view.showData(null);
            }
        }
        view.showLoadMoreEnd();
    }

    private void appendData(List<FwsEquipmentLogDTO> items, boolean pulldown) {
        if(list == null) {
            list = new ArrayList<>();
        }
        if(pulldown) {
            list.clear();
        }
        list.addAll(items);
        view.showData(list);
        // A page shorter than the page size of 10 means there is nothing further to fetch; e.g. 7
        // rows ends load-more, and 10 rows allows another request.
        if(items.size() < 10) {
            view.showLoadMoreEnd();
        } else {
            view.showLoadMoreComplete();
        }
    }

    @Override
    public void loadData(String type, boolean pulldown) {
        // The spinner also turns on for load-more requests; every result path turns it off again.
        view.setRefreshing(true);
        int pageNumber = calcPageNumber(page, pulldown);
        PageQuery query = new PageQuery();
        query.setPageSize(10);
        query.setPageNumber(pageNumber);
        FwsEquipmentLogDTO logDTO = new FwsEquipmentLogDTO();
        logDTO.setLogType(type);
        logDTO.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());
        query.setParam(logDTO);
        ApiClient.getApi().queryEquipmentLogs(RequestBodyUtils.toRequestBody(query))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<PageQuery<FwsEquipmentLogDTO>>() {
                    @Override
                    protected void onSuccess(PageQuery<FwsEquipmentLogDTO> result) {
                        if(result != null && result.getRows() != null) {
                            // Rows are re-serialised as JSON and parsed again into typed DTOs
                            // rather than cast.
                            List<FwsEquipmentLogDTO> items = JsonUtils.fromJsonListWithDate(JsonUtils.toJson(result.getRows()), FwsEquipmentLogDTO.class);
                            if(items != null && items.size() > 0) {
                                // page changes only here, so an empty or failed load-more asks for
                                // the same page number next time.
                                page = pageNumber;
                                appendData(items, pulldown);
                            } else {
                                onLoadResult(pageNumber, null);
                            }
                        } else {
                            onLoadResult(pageNumber, null);
                        }
                        view.setRefreshing(false);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        if(e instanceof ApiException) {
                            ApiException exp = (ApiException) e;
                            // The server's empty-result code is treated as an empty page, with no
                            // toast and no retry.
                            if(ResponseConstants.FacadeEnums.RETURN_EMPTY.getCode().equals(exp.getCode())) {
                                onLoadResult(pageNumber, null);
                                view.setRefreshing(false);
                                return;
                            } else {
                                view.showToast(e.getMessage());
                                onLoadResult(pageNumber, e);
                            }
                        } else  {
                            view.showToast(e.getMessage());
                            onLoadResult(pageNumber, e);
                        }
                        // Runs after onLoadResult, so on an error it overrides the load-more-end
                        // state set there.
                        view.showLoadMoreFail();
                        view.setRefreshing(false);
                    }
                });
    }
}
