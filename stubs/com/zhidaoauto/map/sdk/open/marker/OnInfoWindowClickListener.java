// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

/** Told when the info window of a marker is clicked. */
public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
}
