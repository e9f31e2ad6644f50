/*
 * Stand-in for AMap search's input tip (see geocoder.GeocodeSearch): a suggested place for typed
 * text. No screen of the app asks for tips.
 */
package com.amap.api.services.help;

public class Tip {
    private String name;
    private String address;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
