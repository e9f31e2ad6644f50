/*
 * Stand-in for AMap's Marker (see TextureMapView): a marker on the map, at a position or fixed
 * at a screen point.
 */
package com.amap.api.maps.model;

import android.graphics.Point;

public class Marker {
    private final MarkerOptions options;
    private Point screenPosition;
    private float zIndex;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /**
     * The stand-in draws nothing, so there is no window to open.
     */
    public void showInfoWindow() {
    }

    public void setPositionByPixels(int x, int y) {
        screenPosition = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
