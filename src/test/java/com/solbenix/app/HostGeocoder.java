package com.solbenix.app;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's geocoding service: every Geocoder of the app answers with the address the run gave
 * for the phone's position (Robolectric's own shadow answers per Geocoder object).
 */
@Implements(Geocoder.class)
public class HostGeocoder {

    private static List<Address> addresses = new ArrayList<>();

    static void setAddresses(List<Address> found) {
        // Copied, so later changes to the caller's list don't show.
        addresses = new ArrayList<>(found);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Ignores the coordinates; returns at most maxResults, or none if no address was set.
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Resetter
    public static void reset() {
        // Runs between tests, so one test's address doesn't reach the next.
        addresses = new ArrayList<>();
    }
}
