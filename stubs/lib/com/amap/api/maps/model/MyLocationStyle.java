/*
 * Stand-in for AMap's MyLocationStyle (see TextureMapView): how the phone's own position shows.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATE = 1;

    /**
     * How the phone's position is drawn; the stand-in draws nothing.
     */
    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
