/*
 * Stand-in for AMap's geocoding search (AMap answers it from its own servers). Reverse geocoding
 * hands on to android.location.Geocoder and answers on the main thread with AMap's success code
 * 1000, or 1802 when the geocoder can't be reached.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_NETWORK_ERROR = 1802;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = CODE_SUCCESS;
        try {
            // The platform geocoder is asked on the calling thread, which waits for its answer
            // before the callback is posted, unlike AMap, which runs the search in the background.
            List<Address> addresses = new Geocoder(context, Locale.CHINA)
                    .getFromLocation(query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
            RegeocodeAddress address = addresses == null || addresses.isEmpty() ? null
                    : new RegeocodeAddress(addresses.get(0), query.getPoint());
            result = new RegeocodeResult(query, address);
        } catch (IOException e) {
            code = CODE_NETWORK_ERROR;
        }
        RegeocodeResult answer = result;
        int rCode = code;
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(answer, rCode);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
