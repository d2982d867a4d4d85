// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs;

/** Told when the map has been set up, has loaded, and when road data has loaded. */
public interface OnMapLoadedListener {
    void onMapInit();

    void onMapLoaded();

    void onRoadLoaded(String s);
}
