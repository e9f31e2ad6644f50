/*
 * Stand-in for AMap's BitmapDescriptor (see TextureMapView): a marker's icon.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resourceId;
    final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
