package com.pridator.map.navi;

import android.location.Location;

/**
 * Receives every fix of the car shown on the map.
 */
public interface IMogoCarLocationChangedListener {
    void onCarLocationChanged2(Location location);
}
