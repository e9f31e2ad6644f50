package com.solbenix.app.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.solbenix.app.data.domain.LocationDTO;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LocationConverter {

    public static AMapLocationClientOption createClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setLocationCacheEnable(true);
        return option;
    }

    public static LocationDTO fromPoiItem(PoiItem item) {
        LocationDTO locationDTO = new LocationDTO();
        locationDTO.setLatitude(item.h().b());
        locationDTO.setLongitude(item.h().a());
        locationDTO.setAddress(item.d() + item.c() + item.b() + item.a() + item.g() + item.f());
        locationDTO.setProvice(item.d());
        locationDTO.setCity(item.c());
        locationDTO.setDistrict(item.b());
        locationDTO.setTownShip(item.a());
        locationDTO.setStreet(item.g());
        locationDTO.setStreetNum(item.g());
        locationDTO.setPlaceName(item.f());
        LogUtils.logObject("location:" + locationDTO.toString());
        return locationDTO;
    }

    public static LocationDTO fromGeocodeResult(RegeocodeResult geocodeResult) {
        LocationDTO locationDTO = new LocationDTO();
        locationDTO.setLatitude(geocodeResult.a().a().b());
        locationDTO.setLongitude(geocodeResult.a().a().a());
        locationDTO.setAddress(geocodeResult.b().a());
        locationDTO.setProvice(geocodeResult.b().b());
        locationDTO.setCity(geocodeResult.b().c());
        locationDTO.setDistrict(geocodeResult.b().e());
        locationDTO.setTownShip(geocodeResult.b().f());
        locationDTO.setStreet(geocodeResult.b().g().a());
        locationDTO.setStreetNum(geocodeResult.b().g().b());
        locationDTO.setPlaceName(((PoiItem) geocodeResult.b().h().get(0)).f());
        LogUtils.logObject("location:" + locationDTO.toString());
        return locationDTO;
    }

    private static SimpleDateFormat sdf = null;

    public synchronized static String formatTime(long time, String format) {
        if (TextUtils.isEmpty(format)) format = "yyyy-MM-dd HH:mm:ss";
        if (sdf == null) {
            try {
                sdf = new SimpleDateFormat(format, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            sdf.applyPattern(format);
        }
        return sdf == null ? "NULL" : sdf.format(time);
    }

    public synchronized static String describeLocation(AMapLocation loc) {
        if (null == loc) {
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (loc.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + loc.getLocationType() + "\n");
            sb.append("经    度    : " + loc.getLongitude() + "\n");
            sb.append("纬    度    : " + loc.getLatitude() + "\n");
            sb.append("精    度    : " + loc.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + loc.getProvider() + "\n");

            sb.append("速    度    : " + loc.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + loc.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + loc.getSatellites() + "\n");
            sb.append("国    家    : " + loc.getCountry() + "\n");
            sb.append("省            : " + loc.getProvince() + "\n");
            sb.append("市            : " + loc.getCity() + "\n");
            sb.append("城市编码 : " + loc.getCityCode() + "\n");
            sb.append("区            : " + loc.getDistrict() + "\n");
            sb.append("区域 码   : " + loc.getAdCode() + "\n");
            sb.append("地    址    : " + loc.getAddress() + "\n");
            sb.append("兴趣点    : " + loc.getPoiName() + "\n");
            //定位完成的时间
            sb.append("定位时间: " + formatTime(loc.getTime(), "yyyy-MM-dd HH:mm:ss") + "\n");
        } else {
            //定位失败
            sb.append("定位失败" + "\n");
            sb.append("错误码:" + loc.getErrorCode() + "\n");
            sb.append("错误信息:" + loc.getErrorInfo() + "\n");
            sb.append("错误描述:" + loc.getLocationDetail() + "\n");
        }
        //定位之后的回调时间
        sb.append("回调时间: " + formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "\n");
        return sb.toString();
    }
}
