// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs;

/** Told the new map style after it changes. */
public interface OnMapStyleListener {
    void onChangeMapStyle(int style);
}
