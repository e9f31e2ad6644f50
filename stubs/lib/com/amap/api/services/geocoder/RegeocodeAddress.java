/*
 * Stand-in for AMap search's RegeocodeAddress (see GeocodeSearch): the address the platform
 * geocoder found, with its place as the one point of interest.
 */
package com.amap.api.services.geocoder;

import android.location.Address;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.Collections;
import java.util.List;

public class RegeocodeAddress {
    private final Address address;
    private final LatLonPoint point;

    RegeocodeAddress(Address address, LatLonPoint point) {
        this.address = address;
        this.point = point;
    }

    public String getFormatAddress() {
        return address.getMaxAddressLineIndex() < 0 ? null : address.getAddressLine(0);
    }

    public String getProvince() {
        return address.getAdminArea();
    }

    public String getCity() {
        return address.getLocality();
    }

    public String getDistrict() {
        return address.getSubLocality();
    }

    public String getTownship() {
        return address.getSubAdminArea();
    }

    public StreetNumber getStreetNumber() {
        return new StreetNumber(address.getThoroughfare(), address.getSubThoroughfare());
    }

    /**
     * There is always exactly one item here, built from the found address, while AMap lists the
     * points of interest it found near the point.
     */
    public List<PoiItem> getPois() {
        return Collections.singletonList(new PoiItem("regeo", point, address));
    }
}
