package com.pridator.map.search.geo;

import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;

/**
 * Finds addresses for a place name (geocode) and the address of a point (regeocode).
 */
public interface IMogoGeoSearch {

    void setGeoSearchListener(IMogoGeoSearchListener listener);

    void getFromLocationNameAsyn(MogoGeocodeQuery query);

    void getFromLocationAsyn(MogoRegeocodeQuery query);

    void destroy();
}
