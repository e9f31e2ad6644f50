/*
 * Stand-in for AMap's BitmapDescriptorFactory (see TextureMapView).
 */
package com.amap.api.maps.model;

public class BitmapDescriptorFactory {

    /**
     * Ignores the id and loads no image, unlike AMap.
     */
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor();
    }
}
