package com.pridator.map.search.geo;

/**
 * Receives geo search results; rCode 0 is success.
 */
public interface IMogoGeoSearchListener {

    void onGeocodeSearched(MogoGeocodeResult result, int rCode);

    void onRegeocodeSearched(MogoRegeocodeResult result, int rCode);
}
