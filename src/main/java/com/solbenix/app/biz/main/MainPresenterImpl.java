/*
 * Drives the main screen: each public method builds a request DTO, sends it through the ApiClient
 * singleton, applies the project's scheduler transformer and hands the outcome to the MainView
 * through an ApiSubscriber's onSuccess or onFailure. The constructor stores the view and registers
 * itself with it through setPresenter, so the view holds its presenter before any query runs.
 * handleAlarm, querySafeKeeper and onSafeKeeperDismissed read the mobile number from the user
 * cached in UserManager. queryByMobile instead takes the number as an argument.
 */
package com.solbenix.app.biz.main;

import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.zj.fws.common.service.facade.model.ChinaCityListDTO;
import com.zj.fws.common.service.facade.model.WeatherAirDataDTO;
import com.zj.fws.common.service.facade.model.vo.HomeVO;
import com.solbenix.app.ZJApplication;
import com.solbenix.app.base.BasePresenter;
import com.solbenix.app.net.ApiException;
import com.solbenix.app.net.ApiClient;
import com.solbenix.app.net.RxSchedulers;
import com.solbenix.app.net.RequestBodyUtils;
import com.solbenix.app.net.ApiSubscriber;
import com.solbenix.app.data.domain.UserManager;
import com.solbenix.app.utils.AppUtils;
import com.solbenix.app.utils.LogUtils;

public class MainPresenterImpl extends BasePresenter implements MainContract.MainPresenter {

    /**
     * View that every callback reports to; assigned once in the constructor.
     */
    private MainContract.MainView mView;

    public MainPresenterImpl(MainContract.MainView view) {
        this.mView = view;
        // Registers back with the view so the view has its presenter as soon as construction ends.
        mView.setPresenter(this);
    }

    @Override
    public void queryWeather(ChinaCityListDTO chinaCityListDTO) {
        // Weather data goes straight to showWeather, while failures are only logged and the view
        // is not told of them.
        ApiClient.getInstance().queryWeatherAirData(RequestBodyUtils.toRequestBody(chinaCityListDTO))
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(disposables::add)
            .subscribe(new ApiSubscriber<WeatherAirDataDTO>() {
                @Override
                protected void onSuccess(WeatherAirDataDTO weatherAirDataDTO) {
                    mView.showWeather(weatherAirDataDTO);
                }

                @Override
                protected void onFailure(Throwable t) {
                    LogUtils.logObject(t.getMessage());
                }
            });
    }

    /**
     * Loads the home places for the given mobile number; success and failure both end the refresh
     * indicator.
     */
    @Override
    public void queryByMobile(String mobile) {
        // The home query is keyed by the mobile number alone, the only field set on the request
        // DTO.
        AppUserDTO userDTO = new AppUserDTO();
        userDTO.setMobilePhone(mobile);
        ApiClient.getInstance().queryHomeData(RequestBodyUtils.toRequestBody(userDTO))
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(disposables::add)
            .subscribe(new ApiSubscriber<HomeVO>() {
                @Override
                protected void onSuccess(HomeVO homeVO) {
                    // A null body skips showHomeData only.
                    if (homeVO != null) {
                        mView.showHomeData(homeVO);
                    }
                    // Reached for both null and non-null bodies, so the refreshing state is
                    // cleared on every successful response.
                    mView.setRefreshing(false);
                }

                @Override
                protected void onFailure(Throwable t) {
                    // An ApiException carries the server's response code, and the comparison is
                    // written constant-first, so a null code counts as "not empty" and gets a
                    // toast. Any error that is not an ApiException always shows its message.
                    if (t instanceof ApiException) {
                        ApiException exception = (ApiException) t;
                        // 空场所不提示
                        if (!ResponseConstants.FacadeEnums.RETURN_EMPTY.getCode().equals(exception.getCode())) {
                            mView.showToast(t.getMessage());
                        }
                    } else {
                        mView.showToast(t.getMessage());
                    }
                    // Runs for every failure, the RETURN_EMPTY case included, so places from an
                    // earlier load are removed before refreshing stops.
                    mView.clearPlaces();
                    mView.setRefreshing(false);
                }
            });
    }

    @Override
    public void handleAlarm() {
        AppUserDTO userDTO = new AppUserDTO();
        // Needs a cached user in UserManager, because its mobile number is the only request key.
        userDTO.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());

        ApiClient.getInstance().queryFireAndFaultEquipment(RequestBodyUtils.toRequestBody(userDTO))
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(disposables::add)
            .subscribe(new ApiSubscriber<AppEquipmentDetailDTO>() {
                @Override
                protected void onSuccess(AppEquipmentDetailDTO dto) {
                    // The returned equipment detail is handed to the view to open the device
                    // detail screen.
                    mView.openDeviceDetail(dto);
                }

                @Override
                protected void onFailure(Throwable t) {
                    // Every failure shows the same fixed message rather than the error's own text.
                    mView.showToast("查询火警和故障设备失败!");
                }
            });
    }

    @Override
    public void checkAppVersion() {
        AppVersionDTO appVersionDTO = new AppVersionDTO();
        // Asks the server for the latest version published for the android app type.
        appVersionDTO.setAppType("android");
        ApiClient.getInstance().queryAppVersion(RequestBodyUtils.toRequestBody(appVersionDTO))
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(disposables::add)
            .subscribe(new ApiSubscriber<AppVersionDTO>() {
                // The server's versionNumber is parsed as a decimal int and compared with the
                // installed versionCode. For example, server "12" against local 11 shows the
                // dialog, while 11 against 11 does not. A non-numeric versionNumber makes parseInt
                // throw NumberFormatException.
                @Override
                protected void onSuccess(AppVersionDTO versionDTO) {
                    // 服务端版本号大于本地版本号时提示更新
                    if (versionDTO != null && Integer.parseInt(versionDTO.getVersionNumber())
                            > AppUtils.getAppInfo(ZJApplication.getContext()).getVersionCode()) {
                        mView.showUpdateDialog(versionDTO);
                    }
                }

                @Override
                protected void onFailure(Throwable t) {
                    LogUtils.logObject(t.getMessage());
                }
            });
    }

    @Override
    public void querySafeKeeper() {
        AppUserDTO userDTO = new AppUserDTO();
        userDTO.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());
        // Only a positive count is shown. A null or zero count leaves the view untouched, and
        // errors are logged at debug level.
        ApiClient.getInstance().querySafeKeeperCount(RequestBodyUtils.toRequestBody(userDTO)).compose(RxSchedulers.applySchedulers()).doOnSubscribe(disposables::add).subscribe(new ApiSubscriber<Integer>() {
            @Override
            protected void onSuccess(Integer integer) {
                if (integer != null && integer > 0) {
                    mView.showSafeKeeper(integer);
                }
            }

            @Override
            protected void onFailure(Throwable t) {
                LogUtils.logDebug(t.getMessage());
            }
        });

    }

    @Override
    public void onSafeKeeperDismissed() {
        AppUserDTO userDTO = new AppUserDTO();
        userDTO.setMobilePhone(UserManager.getInstance().getUser().getMobilePhone());
        // Reports the dismissal to the server. onLoadComplete is called only when the server
        // answers true.
        ApiClient.getInstance().checkSafeKeeper(RequestBodyUtils.toRequestBody(userDTO))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean re) {
                        if (re) {
                            mView.onLoadComplete();
                        }
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        LogUtils.logDebug(t.getMessage());
                    }
                });
    }
}
