// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs.marker;

import android.view.View;

import com.zhidaoauto.map.sdk.open.marker.Marker;

/** Supplies the view shown as a marker's info window. */
public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
}
