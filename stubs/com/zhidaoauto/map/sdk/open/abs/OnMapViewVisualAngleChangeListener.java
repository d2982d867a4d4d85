// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs;

/** Told the code of the new visual angle after it changes. */
public interface OnMapViewVisualAngleChangeListener {
    void onMapViewVisualAngleChange(int code);
}
