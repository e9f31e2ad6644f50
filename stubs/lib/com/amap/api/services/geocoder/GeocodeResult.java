/*
 * Stand-in for AMap search's forward-geocoding result (see GeocodeSearch); the app asks no
 * forward geocoding.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
