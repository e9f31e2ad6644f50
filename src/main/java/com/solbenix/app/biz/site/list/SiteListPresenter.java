/*
 * Loads the places tied to the signed-in user's phone number and deletes single places, driving
 * the view through refresh, loading, toast and list calls. Loading keeps one places list, which is
 * cleared and refilled on each success. Empty and failed results go through handleLoadError, which
 * picks between an empty list and placeholder rows. A successful delete asks the view to reload
 * everything rather than editing the list.
 */
package com.solbenix.app.biz.site.list;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.solbenix.app.R;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.data.domain.UserManager;

import java.util.ArrayList;
import java.util.List;

public class SiteListPresenter extends BasePresenter implements SiteListContract.Presenter {

    private SiteListContract.View view;

    /**
     * Created on the first non-empty load and refilled in place afterwards, so every later
     * showPlaces receives this same list object.
     */
    private List<AppPlaceVO> places;

    public SiteListPresenter(SiteListContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void deletePlace(SwipeMenuLayout layout, AppPlaceVO place) {

        view.showLoading(R.string.string_deleting_place);

        final AppPlaceDetailVO placeDetailVO = new AppPlaceDetailVO();
        // The request body carries only the place's id.
        placeDetailVO.setId(place.getId());

        ApiClient.getInstance()
                .deletePlace(RequestBodyUtils.toRequestBody(placeDetailVO))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Boolean>() {

                    @Override
                    protected void onSuccess(Boolean data) {

                        if (data) {
                            view.showToast("删除成功!");
                            // On success the whole list is fetched again instead of the row being
                            // removed locally.
                            view.reload();
                        } else {
                            if (null != layout) {
                                // The swipe menu is closed so the row returns to its normal state
                                // after a refused delete.
                                layout.quickClose();
                            }
                            view.showToast("删除失败!");
                        }

                        view.hideLoading();
                    }

                    @Override
                    protected void onFailure(Throwable e) {

                        if (null != layout) {
                            layout.quickClose();
                        }

                        view.hideLoading();
                        view.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void loadPlaces() {

        view.setRefreshing(true);

        AppUserDTO user = new AppUserDTO();
        // The query is keyed by the phone number of the user held by UserManager.
        user.setPhoneNumber(UserManager.getInstance().getUser().getPhoneNumber());
        ApiClient.getInstance()
                .getPlacesByUser(RequestBodyUtils.toRequestBody(user))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<List<AppPlaceVO>>() {

                    @Override
                    protected void onFailure(Throwable e) {

                        if (e instanceof ApiException) {
                            ApiException ae = (ApiException) e;
                            // A RETURN_EMPTY code means the user has no places: there is no toast,
                            // and handleLoadError(null) shows the empty view. Any other error is
                            // toasted and turns the list into placeholder rows.
                            if (ResponseConstants.FacadeEnums.RETURN_EMPTY.getCode().equals(ae.getCode())) {
                                handleLoadError(null);
                            } else {
                                view.showToast(e.getMessage());
                                handleLoadError(e);
                            }
                        } else {
                            view.showToast(e.getMessage());
                            handleLoadError(e);
                        }

                        view.setRefreshing(false);
                    }

                    @Override
                    protected void onSuccess(List<AppPlaceVO> data) {

                        // A null or zero-length result is handled like RETURN_EMPTY, giving an
                        // empty list rather than placeholders.
                        if (null != data && data.size() > 0) {

                            if (null == places) {
                                places = new ArrayList<>();
                            }

                            places.clear();
                            places.addAll(data);

                            view.showPlaces(places);
                        } else {
                            handleLoadError(null);
                        }

                        view.setRefreshing(false);
                    }
                });
    }

    /**
     * Chooses what the list shows when there is no data. A null error passes null to showPlaces,
     * so the adapter shows its empty view; a real error passes the view's placeholder list. For
     * example, a timeout yields the one-item placeholder list, while an empty answer yields null.
     */
    private void handleLoadError(Throwable e) {

        List<AppPlaceVO> data = null;
        if (null != e) {
            data = view.getPlaceholderPlaces();
        }

        view.showPlaces(data);
    }

}
