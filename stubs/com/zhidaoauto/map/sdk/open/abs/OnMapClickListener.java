// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

/** Told the coordinate under a tap on the map. */
public interface OnMapClickListener {
    void onMapClick(LonLatPoint point);
}
