/*
 * Stand-in for AMap's UiSettings (see TextureMapView): which map controls show.
 */
package com.amap.api.maps;

public class UiSettings {

    /*
     * The controls are drawn on the map, which the stand-in doesn't draw.
     */
    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
