/*
 * Stand-in for AMap search's PoiItem (see geocoder.GeocodeSearch): a point of interest, here the
 * place that the platform geocoder names for an address.
 */
package com.amap.api.services.core;

import android.location.Address;

public class PoiItem {
    private final String poiId;
    private final LatLonPoint latLonPoint;
    private final Address address;

    public PoiItem(String poiId, LatLonPoint latLonPoint, Address address) {
        this.poiId = poiId;
        this.latLonPoint = latLonPoint;
        this.address = address;
    }

    public String getPoiId() {
        return poiId;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return address.getFeatureName();
    }

    public String getSnippet() {
        return address.getThoroughfare();
    }

    public String getProvinceName() {
        return address.getAdminArea();
    }

    public String getCityName() {
        return address.getLocality();
    }

    public String getAdName() {
        return address.getSubLocality();
    }

    public String getBusinessArea() {
        return address.getSubAdminArea();
    }
}
