/*
 * Fetches a place's devices page by page for the list view and resets single devices on request.
 * It binds itself to the view when constructed, and keeps the last successfully loaded page number
 * and the accumulated device list across calls, so a reset load starts over at page one while a
 * non-reset load appends the next page. Every device-load path turns the view's refresh indicator
 * on at the start and off once the result is handled, and leaves load-more ended, complete or
 * failed.
 */
package com.solbenix.app.biz.device.list;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.EquipmentDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.utils.StringUtils;
import com.solbenix.app.utils.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceListPresenterImpl extends BasePresenter implements DeviceListContract.DeviceListPresenter {

    private DeviceListContract.DeviceListView view;

    /**
     * 当前页
     */
    private int pageNumber = 1;

    /**
     * Rows gathered across pages; created on the first successful load and cleared by a reset one.
     */
    private List<AppEquipmentMotinorDTO> devices;


    public DeviceListPresenterImpl(DeviceListContract.DeviceListView view) {
        this.view = view;
        // Hands this presenter to the view; the activity keeps no reference to it.
        this.view.setPresenter(this);
    }

    private int computePageNumber(int pageNumber, boolean reset) {
        // Example: with pageNumber 3, a reset gives 1 and a load-more gives 4.
        return reset ? 1 : pageNumber + 1;
    }

    private void handleLoadError(int pageNumber, Throwable throwable) {
        // first page
        if (pageNumber == 1 && throwable != null) {
            // A failed first page keeps any rows already held, and the placeholder appears only
            // when there are none.
            if (devices == null || devices.size() <= 0) {
                view.showDevices(view.getPlaceholderDevices());
            }
        } else if (pageNumber == 1 && throwable == null) { // 返回数据为空
            // An empty first page clears the shown list, while an empty later page changes no
            // rows.
            view.showDevices(null);
        }
        view.showLoadMoreEnd();
    }

    private void appendDevices(List<AppEquipmentMotinorDTO> items, boolean reset) {
        if (devices == null) {
            devices = new ArrayList<>();
        }
        if (reset) {
            devices.clear();
        }
        devices.addAll(items);
        // show results
        view.showDevices(devices);
        view.showLoadMoreEnd();
        // With a page size of 10, a short page such as 7 rows marks the last page, while a full
        // page of 10 leaves load-more open.
        if (items.size() < 10) {
            view.showLoadMoreEnd();
        } else {
            view.showLoadMoreComplete();
        }
    }

    @Override
    public void resetDevice(String equipmentId) {
        // Empty ids return before any loading indicator or request.
        if (StringUtils.isEmpty(equipmentId)) {
            return;
        }
        view.showLoading(R.string.loading_reset_action);

        EquipmentDTO equipmentDTO = new EquipmentDTO();
        equipmentDTO.setEquipmentId(equipmentId);

        ApiClient.getInstance().resetEquipment(RequestBodyUtils.toRequestBody(equipmentDTO))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        view.showToast(ZJApplication.getContext().getString(R.string.tips_equipment_reset_success));
                        view.dismissLoading();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        view.showToast(throwable.getMessage());
                        view.dismissLoading();

                    }
                });
    }

    @Override
    public void loadDevices(String placeId, boolean reset) {
        view.setRefreshing(true);
        int page = computePageNumber(pageNumber, reset);
        PageQuery<AppEquipmentMotinorDTO> query = new PageQuery<>();
        query.setPageNumber(page);
        query.setPageSize(10);

        AppEquipmentMotinorDTO deviceQueryParam = new AppEquipmentMotinorDTO();
        // placeId must be the decimal text of a long, or parseLong throws NumberFormatException
        // before any request is made.
        deviceQueryParam.setPlaceId(Long.parseLong(placeId));
        query.setParam(deviceQueryParam);

        // Each page request's subscription is added to the inherited disposables.
        ApiClient.getInstance().queryEquipmentPage(RequestBodyUtils.toRequestBody(query))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<PageQuery<AppEquipmentMotinorDTO>>() {
                    @Override
                    protected void onSuccess(PageQuery<AppEquipmentMotinorDTO> data) {
                        if (data != null && data.getRows() != null) {
                            // Rows are written to JSON and parsed back as a typed list of
                            // AppEquipmentMotinorDTO, with date support.
                            List<AppEquipmentMotinorDTO> items = JsonUtils.fromJsonListWithDate(JsonUtils.toJson(data.getRows()), AppEquipmentMotinorDTO.class);
                            if(items!=null && items.size()>0){
                                // pageNumber advances only on a non-empty page, so after a failed
                                // or empty load-more the next request asks for the same page
                                // again: with pages 1 and 2 loaded, a failed request for page 3
                                // leaves pageNumber at 2, and the retry asks for 3.
                                pageNumber = page;
                                appendDevices(items, reset);
                            }else{
                                handleLoadError(page,null);
                            }
                        } else {
                            handleLoadError(page, null);
                        }
                        view.setRefreshing(false);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        if(throwable instanceof ApiException){
                            ApiException exception = (ApiException) throwable;
                            // A RETURN_EMPTY code is treated like an empty page, with no toast, no
                            // placeholder and no retry.
                            if(ResponseConstants.FacadeEnums.RETURN_EMPTY.getCode().equals(exception.getCode())) {
                                handleLoadError(page, null);
                                view.setRefreshing(false);
                                return;
                            } else{
                                view.showToast(throwable.getMessage());
                                handleLoadError(page, throwable);
                            }
                        }else {
                            view.showToast(throwable.getMessage());
                            handleLoadError(page, throwable);
                        }

                        // Called after handleLoadError's load-more end, so every other error
                        // leaves load-more in the failed state where the user can retry.
                        view.showLoadMoreFail();
                        view.setRefreshing(false);
                    }
                });
    }
}
