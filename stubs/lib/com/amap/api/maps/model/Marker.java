/*
 * Stand-in for AMap's Marker (see TextureMapView): a marker on the map at its position.
 */
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /*
     * The info window, a screen point and the drawing order only change how the marker is drawn,
     * and the stand-in draws nothing.
     */
    public void showInfoWindow() {
    }

    public void setPositionByPixels(int x, int y) {
    }

    public void setZIndex(float zIndex) {
    }
}
