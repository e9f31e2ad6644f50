/*
 * Stand-in for AMap's LocationSource (see TextureMapView): what gives the map the phone's
 * position.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
