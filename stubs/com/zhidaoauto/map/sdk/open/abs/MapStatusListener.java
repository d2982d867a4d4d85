// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs;

/** Told when a map status of a registered type changes. */
public interface MapStatusListener {
    void onMapStatusChanged(int type, int status);
}
