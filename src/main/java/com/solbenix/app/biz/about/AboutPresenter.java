/*
 * Presenter for the about screen. Both methods post the same app-version request for "android" and
 * compare the server's version number with the installed version code. checkUpdate reports the
 * result with a dialog or a latest-version toast, while checkUpdatePoint only toggles the badge.
 * Each subscription is added to the inherited CompositeDisposable, so unSubscrible2 can drop it.
 */
package com.solbenix.app.biz.about;

import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.solbenix.app.R;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.utils.AppUtils;

public class AboutPresenter extends BasePresenter implements AboutContract.AboutPresenterContract {
    private AboutContract.AboutViewContract view;

    public AboutPresenter(AboutContract.AboutViewContract view) {
        this.view = view;
        // Registers itself with the view, so creating the presenter is all the wiring needs.
        view.setPresenter(this);
    }

    @Override
    public void checkUpdate() {
        AppVersionDTO dto = new AppVersionDTO();
        dto.setAppType("android");
        // doOnSubscribe adds the Disposable when the subscription starts, before any result, so
        // clearing the container cancels a request still in flight.
        ApiClient.getInstance().getAppVersion(RequestBodyUtils.toRequestBody(dto))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<AppVersionDTO>() {
                    @Override
                    protected void onSuccess(AppVersionDTO data) {
                        if (data != null) {
                            // The version number must be a decimal integer string for parseInt.
                            // For example, "12" against an installed code of 11 shows the dialog,
                            // while 11 or lower gives the latest-version toast.
                            int newestVersion = Integer.parseInt(data.getVersionNumber());
                            int localVersion = AppUtils.getAppInfo(ZJApplication.getContext()).getVersionCode();
                            if (newestVersion > localVersion) {
                                view.showUpdateDialog(data);
                            } else {
                                view.showToast(R.string.app_update_last_version);
                            }
                        } else {
                            view.showToast(R.string.app_update_last_version);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showToast(e.getMessage());
                    }
                });
    }

    @Override
    public void checkUpdatePoint() {
        AppVersionDTO dto = new AppVersionDTO();
        dto.setAppType("android");
        ApiClient.getInstance().getAppVersion(RequestBodyUtils.toRequestBody(dto))
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposables::add)
                .subscribe(new ApiSubscriber<AppVersionDTO>() {
                    @Override
                    protected void onSuccess(AppVersionDTO data) {
                        if (data != null) {
                            int newestVersion = Integer.parseInt(data.getVersionNumber());
                            int localVersion = AppUtils.getAppInfo(ZJApplication.getContext()).getVersionCode();
                            if (newestVersion > localVersion) {
                                view.showUpdatePoint(true);
                            } else {
                                view.showUpdatePoint(false);
                            }
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showUpdatePoint(false);
                    }
                });
    }
}
