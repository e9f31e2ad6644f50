/*
 * Configures the AMap location client and turns its search and geocoding results into LocationDTO
 * values, plus text helpers for showing a location fix. fromPoiItem and fromGeocodeResult each
 * copy coordinates and address parts into a new LocationDTO and log it. formatTime and
 * describeLocation share one static SimpleDateFormat and are synchronized on the class, so one
 * call's pattern change cannot interleave with another call's formatting.
 */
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

    /**
     * Continuous high-accuracy updates every 2000 ms with a 30000 ms HTTP timeout, addresses
     * included, GPS not preferred, sensors off and cached results allowed.
     */
    public static AMapLocationClientOption createClientOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(false);
        option.setHttpTimeOut(30000);
        option.setInterval(2000);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // setLocationProtocol is static, so it sets HTTP for every client in the process, not only
        // for this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setLocationCacheEnable(true);
        return option;
    }

    public static LocationDTO fromPoiItem(PoiItem item) {
        LocationDTO locationDTO = new LocationDTO();
        locationDTO.setLatitude(item.getLatLonPoint().getLatitude());
        locationDTO.setLongitude(item.getLatLonPoint().getLongitude());
        // The address is a plain join of province, city, district, business area, snippet and
        // title, with no separators.
        locationDTO.setAddress(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getBusinessArea() + item.getSnippet() + item.getTitle());
        locationDTO.setProvice(item.getProvinceName());
        locationDTO.setCity(item.getCityName());
        locationDTO.setDistrict(item.getAdName());
        locationDTO.setTownShip(item.getBusinessArea());
        // The snippet fills both the street and the street number.
        locationDTO.setStreet(item.getSnippet());
        locationDTO.setStreetNum(item.getSnippet());
        locationDTO.setPlaceName(item.getTitle());
        // Logged only while logging is enabled, since LogUtils checks the application flag.
        LogUtils.logObject("location:" + locationDTO.toString());
        return locationDTO;
    }

    public static LocationDTO fromGeocodeResult(RegeocodeResult geocodeResult) {
        LocationDTO locationDTO = new LocationDTO();
        // Coordinates come from the point in the query that was sent, not from the returned
        // address.
        locationDTO.setLatitude(geocodeResult.getRegeocodeQuery().getPoint().getLatitude());
        locationDTO.setLongitude(geocodeResult.getRegeocodeQuery().getPoint().getLongitude());
        locationDTO.setAddress(geocodeResult.getRegeocodeAddress().getFormatAddress());
        locationDTO.setProvice(geocodeResult.getRegeocodeAddress().getProvince());
        locationDTO.setCity(geocodeResult.getRegeocodeAddress().getCity());
        locationDTO.setDistrict(geocodeResult.getRegeocodeAddress().getDistrict());
        locationDTO.setTownShip(geocodeResult.getRegeocodeAddress().getTownship());
        locationDTO.setStreet(geocodeResult.getRegeocodeAddress().getStreetNumber().getStreet());
        locationDTO.setStreetNum(geocodeResult.getRegeocodeAddress().getStreetNumber().getNumber());
        // Without a point of interest nearby, the place name stays unset.
        if (!geocodeResult.getRegeocodeAddress().getPois().isEmpty())
            locationDTO.setPlaceName(geocodeResult.getRegeocodeAddress().getPois().get(0).getTitle());
        LogUtils.logObject("location:" + locationDTO.toString());
        return locationDTO;
    }

    private static SimpleDateFormat sdf = null;

    public synchronized static String formatTime(long time, String format) {
        // An empty or null pattern falls back to "yyyy-MM-dd HH:mm:ss".
        if (TextUtils.isEmpty(format)) format = "yyyy-MM-dd HH:mm:ss";
        if (sdf == null) {
            try {
                // Locale.CHINA is fixed when the formatter is first built; later calls only change
                // its pattern.
                sdf = new SimpleDateFormat(format, Locale.CHINA);
            } catch (Throwable e) {
            }
        } else {
            sdf.applyPattern(format);
        }
        // If construction failed, for example on a bad pattern, the text "NULL" is returned and
        // the next call tries to build the formatter again.
        return sdf == null ? "NULL" : sdf.format(time);
    }

    /**
     * Returns null for a null fix; otherwise multi-line text ending with the callback time,
     * listing position, accuracy, provider and address for a successful fix, or the code, info and
     * detail for a failed one.
     */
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
