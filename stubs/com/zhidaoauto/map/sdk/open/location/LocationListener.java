// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.location;

/** Told every new location fix. */
public interface LocationListener {
    void onLocationChanged(MogoLocation location);
}
