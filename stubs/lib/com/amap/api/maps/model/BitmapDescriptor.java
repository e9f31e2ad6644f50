/*
 * Stand-in for AMap's BitmapDescriptor (see TextureMapView): a marker's icon.
 */
package com.amap.api.maps.model;

public class BitmapDescriptor {
}
