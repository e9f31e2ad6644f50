/*
 * Single HTTP gateway to the server. The private constructor builds an OkHttp client with fixed
 * timeouts and two interceptors, a Gson with a Date deserializer, and a Retrofit ApiService on
 * EnvConfig.baseUrl; getInstance creates it on first use. Each instance method passes its params
 * map to one ApiService call and runs the answer through unwrap. unwrap turns the Response
 * envelope into either its result or an ApiException for ApiSubscriber. Several public methods are
 * aliases that reach the same service call.
 */
package com.solbenix.app.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solbenix.app.config.EnvConfig;
import com.solbenix.app.network.api.ApiService;
import com.solbenix.app.network.interceptor.CookieInterceptor;
import com.solbenix.app.network.interceptor.HeaderInterceptor;
import com.solbenix.app.utils.json.DateDeserializer;
import com.zj.fws.common.service.facade.constant.ResponseConstants;
import com.zj.fws.common.service.facade.model.AppEquipmentDetailDTO;
import com.zj.fws.common.service.facade.model.AppEquipmentMotinorDTO;
import com.zj.fws.common.service.facade.model.AppPalceEquipmentDTO;
import com.zj.fws.common.service.facade.model.AppUserDTO;
import com.zj.fws.common.service.facade.model.AppVersionDTO;
import com.zj.fws.common.service.facade.model.FireDetailDTO;
import com.zj.fws.common.service.facade.model.FwsEquipmentLogDTO;
import com.zj.fws.common.service.facade.model.NoticeMessageDTO;
import com.zj.fws.common.service.facade.model.PageQuery;
import com.zj.fws.common.service.facade.model.PlaceDTO;
import com.zj.fws.common.service.facade.model.Response;
import com.zj.fws.common.service.facade.model.WeatherAirDataDTO;
import com.zj.fws.common.service.facade.model.vo.AppEquipmentMotinorVO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceDetailVO;
import com.zj.fws.common.service.facade.model.vo.AppPlaceVO;
import com.zj.fws.common.service.facade.model.vo.HomeVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one HTTP client. Each call returns the result of the server's Response; a failed
 * Response arrives as an ApiException, and a success without a result as onSuccess(null).
 */
public class ApiClient {

    /**
     * Created on the first getInstance call and kept for the process, so EnvConfig.baseUrl is read
     * only once.
     */
    private static ApiClient instance;

    private final ApiService service;

    private ApiClient() {
        // The connection waits up to 15 s and each read up to 20 s. A timeout reaches
        // ApiSubscriber.onFailure as an IOException. HeaderInterceptor runs before
        // CookieInterceptor on each request.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new CookieInterceptor())
                .build();
        // Lenient mode lets Gson accept loosely formed JSON, and Date fields are read by
        // DateDeserializer.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).setLenient().create();
        // Retrofit rejects a baseUrl whose path does not end in a slash, so that value must end
        // with one.
        service = new Retrofit.Builder()
                .baseUrl(EnvConfig.baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads making the first call cannot build two clients.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /**
     * Same singleton as getInstance.
     */
    public static ApiClient getApi() {
        return getInstance();
    }

    /**
     * Also the same singleton; the name does not refer to the ApiService field.
     */
    public static ApiClient getService() {
        return getInstance();
    }

    /**
     * RxJava can't carry a null, so a success without a result completes empty and ApiSubscriber
     * turns that into onSuccess(null).
     */
    private static <T> Observable<T> unwrap(Observable<Response<T>> observable) {
        // A response with code OK and a result emits that one item. Code OK with a null result
        // completes empty, which ApiSubscriber turns into onSuccess(null). Any other code fails
        // with an ApiException carrying that code.
        return observable.flatMap(response -> {
            // Calling equals on the constant means a null code counts as failure rather than
            // throwing.
            if (!ResponseConstants.FacadeEnums.OK.getCode().equals(response.getCode())) {
                // Tips are preferred as the message; memo is used only when tips is null.
                String tips = response.getTips() != null ? response.getTips() : response.getMemo();
                return Observable.error(new ApiException(response.getCode(), tips));
            }
            return response.getResult() == null ? Observable.<T>empty() : Observable.just(response.getResult());
        });
    }

    /**
     * getAppVersion and queryAppVersion both reach getNewVersion.
     */
    public Observable<AppVersionDTO> getAppVersion(Map<String, String> params) {
        return unwrap(service.getNewVersion(params));
    }

    public Observable<AppVersionDTO> queryAppVersion(Map<String, String> params) {
        return unwrap(service.getNewVersion(params));
    }

    public Observable<List<AppPalceEquipmentDTO>> queryPlaceEquipments(Map<String, String> params) {
        return unwrap(service.getPlaceEquipmentList(params));
    }

    /**
     * Place equipment pages hold AppEquipmentMotinorVO items, while queryEquipmentPage below
     * reaches getEquipmentList with AppEquipmentMotinorDTO items.
     */
    public Observable<PageQuery<AppEquipmentMotinorVO>> queryPlaceEquipmentPage(Map<String, String> params) {
        return unwrap(service.getPlaceEquipmentPage(params));
    }

    public Observable<PageQuery<AppEquipmentMotinorDTO>> queryEquipmentPage(Map<String, String> params) {
        return unwrap(service.getEquipmentList(params));
    }

    public Observable<AppEquipmentDetailDTO> getDeviceDetail(Map<String, String> params) {
        return unwrap(service.getEquipmentDetail(params));
    }

    /**
     * resetDevice and resetEquipment both reach service.resetPassword, while this class's
     * resetPassword reaches service.setPassword.
     */
    public Observable<String> resetDevice(Map<String, String> params) {
        return unwrap(service.resetPassword(params));
    }

    public Observable<String> resetEquipment(Map<String, String> params) {
        return unwrap(service.resetPassword(params));
    }

    public Observable<String> resetPassword(Map<String, String> params) {
        return unwrap(service.setPassword(params));
    }

    /**
     * sendSmsCode and sendSms both reach service.sendSms.
     */
    public Observable<String> sendSmsCode(Map<String, String> params) {
        return unwrap(service.sendSms(params));
    }

    public Observable<String> sendSms(Map<String, String> params) {
        return unwrap(service.sendSms(params));
    }

    public Observable<AppUserDTO> loginByPassword(Map<String, String> params) {
        return unwrap(service.login(params));
    }

    public Observable<AppUserDTO> loginByVcode(Map<String, String> params) {
        return unwrap(service.codeLogin(params));
    }

    public Observable<WeatherAirDataDTO> queryWeatherAirData(Map<String, String> params) {
        return unwrap(service.getWeatherAirData(params));
    }

    public Observable<HomeVO> queryHomeData(Map<String, String> params) {
        return unwrap(service.getPlaceData(params));
    }

    public Observable<AppEquipmentDetailDTO> queryFireAndFaultEquipment(Map<String, String> params) {
        return unwrap(service.getEquipmentFireDetail(params));
    }

    /**
     * The count comes from service.getTips, and checkSafeKeeper below goes through acknowledgeTip.
     */
    public Observable<Integer> querySafeKeeperCount(Map<String, String> params) {
        return unwrap(service.getTips(params));
    }

    public Observable<Boolean> checkSafeKeeper(Map<String, String> params) {
        return unwrap(service.acknowledgeTip(params));
    }

    public Observable<String> logout(Map<String, String> params) {
        return unwrap(service.logout(params));
    }

    /**
     * queryUserInfo and getUserByPhone both reach getUserInfo; which user comes back depends only
     * on the params.
     */
    public Observable<AppUserDTO> queryUserInfo(Map<String, String> params) {
        return unwrap(service.getUserInfo(params));
    }

    public Observable<AppUserDTO> getUserByPhone(Map<String, String> params) {
        return unwrap(service.getUserInfo(params));
    }

    /**
     * updateUserInfo reaches updateUserInfo and updateUser reaches updateUserInfoV2, which are two
     * distinct service calls.
     */
    public Observable<Boolean> updateUserInfo(Map<String, String> params) {
        return unwrap(service.updateUserInfo(params));
    }

    public Observable<Boolean> updateUser(Map<String, String> params) {
        return unwrap(service.updateUserInfoV2(params));
    }

    public Observable<Boolean> updatePhone(Map<String, String> params) {
        return unwrap(service.updateMobilePhone(params));
    }

    /**
     * checkPhone reaches service.checkVcode.
     */
    public Observable<String> checkPhone(Map<String, String> params) {
        return unwrap(service.checkVcode(params));
    }

    public Observable<Boolean> updateNoticeStatus(Map<String, String> params) {
        return unwrap(service.updateMessageById(params));
    }

    public Observable<NoticeMessageDTO> getNoticeDetail(Map<String, String> params) {
        return unwrap(service.getMessageDetail(params));
    }

    public Observable<PageQuery<AppPlaceVO>> queryNoticeMessages(Map<String, String> params) {
        return unwrap(service.getMessageList(params));
    }

    public Observable<FireDetailDTO> queryFireDetail(Map<String, String> params) {
        return unwrap(service.getFireDetail(params));
    }

    /**
     * queryPlaceByUser reaches getPlace for a single PlaceDTO; getPlacesByUser below returns the
     * list form.
     */
    public Observable<PlaceDTO> queryPlaceByUser(Map<String, String> params) {
        return unwrap(service.getPlace(params));
    }

    public Observable<Boolean> updatePlace(Map<String, String> params) {
        return unwrap(service.editPlace(params));
    }

    public Observable<Boolean> deletePlace(Map<String, String> params) {
        return unwrap(service.deletePlace(params));
    }

    /**
     * Used by the add-device form. A null result reaches onSuccess as null, which the form shows
     * as an empty list.
     */
    public Observable<List<AppPlaceVO>> getPlacesByUser(Map<String, String> params) {
        return unwrap(service.getPlaceList(params));
    }

    public Observable<Boolean> saveSite(Map<String, String> params) {
        return unwrap(service.addPlace(params));
    }

    public Observable<AppPlaceDetailVO> getPlaceDetail(Map<String, String> params) {
        return unwrap(service.getPlaceDetail(params));
    }

    public Observable<PageQuery<FwsEquipmentLogDTO>> queryEquipmentLogs(Map<String, String> params) {
        return unwrap(service.getHistoricalRecord(params));
    }

    /**
     * The Boolean may arrive as null when the server sends no result; AddDevicePresenter counts
     * that as failure.
     */
    public Observable<Boolean> addEquipment(Map<String, String> params) {
        return unwrap(service.addEquipment(params));
    }

    /**
     * checkEquipmentId reaches service.checkImei.
     */
    public Observable<Boolean> checkEquipmentId(Map<String, String> params) {
        return unwrap(service.checkImei(params));
    }
}
