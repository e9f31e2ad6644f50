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
    private boolean infoWindowShown;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void setPositionByPixels(int x, int y) {
        screenPosition = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
