package com.solbenix.app.network.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * retrofit接口定义
 */

public interface ApiService {

    /**
     * 传感器报警详情
     */
    @FormUrlEncoded
    @POST("app/equipment/fireDetail.json")
    Observable<Response<AppEquipmentDetailDTO>> getEquipmentFireDetail(@FieldMap Map<String, String> params);

    /**
     * 查询报警详情
     */
    @FormUrlEncoded
    @POST("app/getFireDetail.json")
    Observable<Response<FireDetailDTO>> getFireDetail(@FieldMap Map<String, String> params);

    /**
     * 查询传感器类型
     */
    @FormUrlEncoded
    @POST("app/equipment/getEquipmentType.json")
    Observable<Response<String>> getEquipmentType(@FieldMap Map<String, String> params);

    /**
     * 校验传感器IMEI
     */
    @FormUrlEncoded
    @POST("app/equipment/checkimei.json")
    Observable<Response<Boolean>> checkImei(@FieldMap Map<String, String> params);

    /**
     * 查询用户信息
     */
    @FormUrlEncoded
    @POST("app/user/getUserInfo.json")
    Observable<Response<AppUserDTO>> getUserInfo(@FieldMap Map<String, String> params);

    /**
     * 自动登录
     */
    @FormUrlEncoded
    @POST("app/autoLogin.json")
    Observable<Response<AppUserDTO>> autoLogin(@FieldMap Map<String, String> params);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("app/user/updateUserInfo.json")
    Observable<Response<Boolean>> updateUserInfo(@FieldMap Map<String, String> params);

    /**
     * 确认提示
     */
    @FormUrlEncoded
    @POST("app/home/Iknow.json")
    Observable<Response<Boolean>> acknowledgeTip(@FieldMap Map<String, String> params);

    /**
     * 查询提示
     */
    @FormUrlEncoded
    @POST("app/home/tips.json")
    Observable<Response<Integer>> getTips(@FieldMap Map<String, String> params);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("app/user/updateUserInfo.json")
    Observable<Response<Boolean>> updateUserInfoV2(@FieldMap Map<String, String> params);

    /**
     * 发送短信
     */
    @FormUrlEncoded
    @POST("app/sendSms.json")
    Observable<Response<String>> sendSms(@FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/login.json")
    Observable<Response<AppUserDTO>> login(@FieldMap Map<String, String> params);

    /**
     * 验证码登录
     */
    @FormUrlEncoded
    @POST("app/codeLogin.json")
    Observable<Response<AppUserDTO>> codeLogin(@FieldMap Map<String, String> params);

    /**
     * 验证码验证
     */
    @FormUrlEncoded
    @POST("app/checkVcode.json")
    Observable<Response<String>> checkVcode(@FieldMap Map<String, String> params);

    /**
     * 设置用户密码
     */
    @FormUrlEncoded
    @POST("app/setPassWord.json")
    Observable<Response<String>> setPassword(@FieldMap Map<String, String> params);

    /**
     * 登出
     */
    @FormUrlEncoded
    @POST("app/logout.json")
    Observable<Response<String>> logout(@FieldMap Map<String, String> params);

    /**
     * 获取首页数据
     */
    @FormUrlEncoded
    @POST("app/getPlaceData.json")
    Observable<Response<HomeVO>> getPlaceData(@FieldMap Map<String, String> params);

    /**
     * 获取场所
     */
    @FormUrlEncoded
    @POST("app/getPlace.json")
    Observable<Response<PlaceDTO>> getPlace(@FieldMap Map<String, String> params);

    /**
     * 重置
     */
    @FormUrlEncoded
    @POST("app/reset.json")
    Observable<Response<String>> resetPassword(@FieldMap Map<String, String> params);

    /**
     * 查询传感器历史记录
     */
    @FormUrlEncoded
    @POST("app/getHistoricalecord.json")
    Observable<Response<PageQuery<FwsEquipmentLogDTO>>> getHistoricalRecord(@FieldMap Map<String, String> params);

    /**
     * 获取最新版本
     */
    @FormUrlEncoded
    @POST("app/getNewVersion.json")
    Observable<Response<AppVersionDTO>> getNewVersion(@FieldMap Map<String, String> params);

    /**
     * 获取天气、空气质量数据
     */
    @FormUrlEncoded
    @POST("app/getWeatherAirData.json")
    Observable<Response<WeatherAirDataDTO>> getWeatherAirData(@FieldMap Map<String, String> params);

    /**
     * 消息列表
     */
    @FormUrlEncoded
    @POST("app/message/messageList.json")
    Observable<Response<PageQuery<AppPlaceVO>>> getMessageList(@FieldMap Map<String, String> params);

    /**
     * 查询场所下的传感器
     */
    @FormUrlEncoded
    @POST("app/equipment/placeEquipList.json")
    Observable<Response<List<AppPalceEquipmentDTO>>> getPlaceEquipmentList(@FieldMap Map<String, String> params);

    /**
     * 传感器列表
     */
    @FormUrlEncoded
    @POST("app/equipment/equipmentList.json")
    Observable<Response<PageQuery<AppEquipmentMotinorDTO>>> getEquipmentList(@FieldMap Map<String, String> params);

    /**
     * 传感器详情
     */
    @FormUrlEncoded
    @POST("app/equipment/equipmentDetail.json")
    Observable<Response<AppEquipmentDetailDTO>> getEquipmentDetail(@FieldMap Map<String, String> params);

    /**
     * 更新消息
     */
    @FormUrlEncoded
    @POST("app/message/updateById.json")
    Observable<Response<Boolean>> updateMessageById(@FieldMap Map<String, String> params);

    /**
     * 查看消息详情
     */
    @FormUrlEncoded
    @POST("app/message/detail.json")
    Observable<Response<NoticeMessageDTO>> getMessageDetail(@FieldMap Map<String, String> params);

    /**
     * 场所传感器分页查询
     */
    @FormUrlEncoded
    @POST("app/place/peList.json")
    Observable<Response<PageQuery<AppEquipmentMotinorVO>>> getPlaceEquipmentPage(@FieldMap Map<String, String> params);

    /**
     * 更新手机号码
     */
    @FormUrlEncoded
    @POST("app/updateMobilePhone.json")
    Observable<Response<Boolean>> updateMobilePhone(@FieldMap Map<String, String> params);

    /**
     * 删除场所
     */
    @FormUrlEncoded
    @POST("app/place/placeDel.json")
    Observable<Response<Boolean>> deletePlace(@FieldMap Map<String, String> params);

    /**
     * 场所列表
     */
    @FormUrlEncoded
    @POST("app/place/placeList.json")
    Observable<Response<List<AppPlaceVO>>> getPlaceList(@FieldMap Map<String, String> params);

    /**
     * 场所详情
     */
    @FormUrlEncoded
    @POST("app/place/placeDetail.json")
    Observable<Response<AppPlaceDetailVO>> getPlaceDetail(@FieldMap Map<String, String> params);

    /**
     * 新增场所
     */
    @FormUrlEncoded
    @POST("app/place/placeAdd.json")
    Observable<Response<Boolean>> addPlace(@FieldMap Map<String, String> params);

    //编辑场所
    @FormUrlEncoded
    @POST("app/place/placeEdit.json")
    Observable<Response<Boolean>> editPlace(@FieldMap Map<String, String> param);

    /**
     * 新增传感器
     */
    @FormUrlEncoded
    @POST("app/equipment/add.json")
    Observable<Response<Boolean>> addEquipment(@FieldMap Map<String, String> param);
}
