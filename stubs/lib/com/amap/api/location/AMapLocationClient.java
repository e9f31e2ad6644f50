/*
 * Stand-in for AMap's location client (AMap's positioning runs on its own servers). It hands on
 * to the platform: the position comes from android.location.LocationManager (the last known fix,
 * then updates), and the province, city and district from android.location.Geocoder. Without a
 * location permission it answers AMap's error 12.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            AMapLocation error = new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
            handler.post(() -> notifyListener(error));
            return;
        }
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last != null) {
            Location fix = last;
            handler.post(() -> deliver(fix));
            if (option.isOnceLocation()) {
                return;
            }
        }
        // With no enabled provider and no last fix, nothing reaches the listener here, whereas
        // AMap always calls back, with an error code when it finds no position.
        for (String provider : manager.getProviders(true)) {
            manager.requestLocationUpdates(provider, option.getInterval(), 0, platformListener, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        started = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(platformListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (!started) {
            return;
        }
        AMapLocation fix = new AMapLocation(location);
        // Without a platform geocoder the fix carries no address in this stub, while AMap fills it
        // from its own servers whenever an address is asked for.
        if (option.isNeedAddress() && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    fix.setAddress(addresses.get(0));
                }
            } catch (IOException ignored) {
                // The fix is still given, without its address.
            }
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        notifyListener(fix);
    }

    private void notifyListener(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
