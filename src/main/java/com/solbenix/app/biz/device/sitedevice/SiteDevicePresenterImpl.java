/*
 * Loads a place's devices from the server ten per page and resets single devices, reporting back
 * only through the view interface. It keeps the merged device list and the last page that returned
 * rows. A refresh clears the list and restarts at page 1, while load-more asks for currentPage + 1
 * and appends. Subscriptions for device loads go into the base class's disposables. Every load
 * outcome (rows, empty reply, RETURN_EMPTY or another error) ends by turning the refresh spinner
 * off and setting a load-more state.
 */
package com.solbenix.app.biz.device.sitedevice;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.EquipmentDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.vo.AppEquipmentMotinorVO;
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

public class SiteDevicePresenterImpl extends BasePresenter implements SiteDeviceContract.SiteDevicePresenter {
    private SiteDeviceContract.SiteDeviceView view;
    private List<AppEquipmentMotinorDTO> devices;
    /**
     * Advanced only after a page returns at least one row, so an empty or failed load-more retries
     * the same page. For example, with currentPage 3 and an empty reply for page 4, the next
     * load-more asks for page 4 again.
     */
    private int currentPage=1;

    public SiteDevicePresenterImpl(SiteDeviceContract.SiteDeviceView view) {
        this.view = view;
        // Registers itself on the view so the fragment's mPresenter is set; the activity keeps no
        // reference of its own.
        this.view.setPresenter(this);
    }

    /**
     * For example, page 2 gives 1 on refresh and 3 on load-more.
     */
    private int resolvePageNumber(int page, boolean isRefresh){
        int pageNumber=1;
        if(isRefresh){
            pageNumber=1;
        }else{
            pageNumber=page+1;
        }
        return pageNumber;
    }

    /**
     * Handles a reply with no rows, or an error. A failed page 1 shows the placeholder row only
     * when nothing is cached, and an empty page 1 clears the list. Later pages leave the list as
     * it is, and load-more is then marked as ended.
     */
    private void handleLoadResult(int pageNumber,Throwable throwable){
        if(pageNumber==1&&throwable!=null){
            if(devices==null||devices.size()<=0){
                view.showDevices(view.getPlaceholderDevices());
            }
        }else if(pageNumber==1&&throwable==null){
            view.showDevices(null);
        }
        view.showLoadMoreEnd();
    }

    /**
     * On refresh the cached list is replaced; on load-more the new rows are appended. The whole
     * list is then handed to the view. A full page of 10 keeps load-more open, and a shorter one
     * marks the end; for example, 7 rows ends it.
     */
    private void updateDeviceList(List<AppEquipmentMotinorDTO> items,boolean isRefresh){
        if(devices==null){
            devices=new ArrayList<>();
        }
        if(isRefresh){
            devices.clear();
        }
        devices.addAll(items);
        //显示设备列表
        view.showDevices(devices);
        view.showLoadMoreEnd();
        if(items.size()<10){
            view.showLoadMoreEnd();
        }else{
            view.showLoadMoreComplete();
        }
    }

    @Override
    public void loadDevices(long placeId,boolean isRefresh) {
        // The spinner is turned on for load-more as well as for refresh.
        view.setRefreshing(true);
        int pageNumber=resolvePageNumber(currentPage,isRefresh);
        PageQuery pageQuery=new PageQuery();
        pageQuery.setPageNumber(pageNumber);
        pageQuery.setPageSize(10);
        AppEquipmentMotinorDTO param=new AppEquipmentMotinorDTO();
        param.setPlaceId(placeId);
        pageQuery.setParam(param);
        // The page query filters only by place id.
        ApiClient.getApi().queryPlaceEquipmentPage(RequestBodyUtils.toRequestBody(pageQuery))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<PageQuery<AppEquipmentMotinorVO>>() {
                    @Override
                    protected void onSuccess(PageQuery<AppEquipmentMotinorVO> t) {
                        if(t==null||t.getRows()==null){
                            handleLoadResult(pageNumber,null);
                        }else{
                            // Rows arrive as AppEquipmentMotinorVO; a round trip through JSON
                            // turns them into AppEquipmentMotinorDTO items for the list.
                            String jsonString=JsonUtils.toJson(t.getRows());
                            List<AppEquipmentMotinorDTO> items= JsonUtils.fromJsonListWithDate(jsonString, AppEquipmentMotinorDTO.class);
                            if(items!=null&&items.size()>0){
                                // Recorded before the list update, so the next load-more requests
                                // the following page.
                                currentPage=pageNumber;
                                updateDeviceList(items,isRefresh);
                            }else{
                                handleLoadResult(pageNumber,null);
                            }
                        }
                        view.setRefreshing(false);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        if(throwable instanceof ApiException){
                            ApiException ae=(ApiException) throwable;
                            // A RETURN_EMPTY code is treated as an empty result: no toast, no
                            // placeholder on page 1 and no retry.
                            if(ResponseConstants.FacadeEnums.RETURN_EMPTY.getCode().equals(ae.getCode())){
                                handleLoadResult(pageNumber,null);
                                view.setRefreshing(false);
                                return;
                            }else{
                                view.showToast(throwable.getMessage());
                                handleLoadResult(pageNumber,throwable);
                            }
                        }else{
                            // Errors that are not ApiException, such as network or parsing
                            // failures, also get a toast with their message.
                            view.showToast(throwable.getMessage());
                            handleLoadResult(pageNumber,throwable);
                        }
                        // Called after handleLoadResult's loadMoreEnd, so on any other error the
                        // adapter ends up showing the failure state.
                        view.showLoadMoreFail();
                        view.setRefreshing(false);
                    }
                });
    }

    @Override
    public void resetDevice(String equipmentId) {
        // An empty id returns before any loading dialog is shown.
        if(StringUtils.isEmpty(equipmentId)){
            return;
        }
        view.showLoading(R.string.loading_reset_action);
        EquipmentDTO param = new EquipmentDTO();
        param.setEquipmentId(equipmentId);
        ApiClient.getApi().resetEquipment(RequestBodyUtils.toRequestBody(param))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        view.showToast(ZJApplication.getContext().getString(R.string.tips_equipment_reset_success));
                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Both outcomes close the loading dialog; the device list is not reloaded
                        // after a reset.
                        view.showToast(throwable.getMessage());
                        view.hideLoading();
                    }
                });

    }

}
