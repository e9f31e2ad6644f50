/*
 * Stand-in for AMap's LatLng (the AMap map SDK's native renderer can't load here; see
 * TextureMapView).
 */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
