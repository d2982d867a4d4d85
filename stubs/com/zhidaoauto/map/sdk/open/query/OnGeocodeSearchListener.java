// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/** Receives geocode and reverse geocode results; code 0 is success. */
public interface OnGeocodeSearchListener {
    void onGeocodeSearched(GeocodeResult result, int rCode);

    void onRegeocodeSearched(RegeocodeResult result, int rCode);
}
