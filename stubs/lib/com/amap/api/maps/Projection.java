/*
 * Stand-in for AMap's Projection (see TextureMapView): turns a position into a point of the map
 * view, in Web Mercator at the camera's zoom, with the camera target at the view's centre.
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private static double worldX(LatLng latLng, double scale) {
        return (latLng.longitude + 180) / 360 * scale;
    }

    private static double worldY(LatLng latLng, double scale) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    /**
     * Ignores tilt and bearing, unlike AMap, which projects the tilted, turned map.
     */
    public Point toScreenLocation(LatLng latLng) {
        double scale = 256 * Math.pow(2, camera.zoom);
        int x = (int) Math.round(width / 2.0 + worldX(latLng, scale) - worldX(camera.target, scale));
        int y = (int) Math.round(height / 2.0 + worldY(latLng, scale) - worldY(camera.target, scale));
        return new Point(x, y);
    }
}
