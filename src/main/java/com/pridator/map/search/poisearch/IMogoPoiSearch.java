/*
 * Declares a POI search in two forms: blocking calls that return a result or throw
 * MogoMapException, and async calls whose results go to IMogoPoiSearchListener. searchPOI and
 * searchPOIAsyn take no arguments, so the query and bound come from setQuery and setBound.
 */
package com.pridator.map.search.poisearch;

import com.pridator.map.exception.MogoMapException;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;

/**
 * Searches POIs by query and bound, or by id.
 */
public interface IMogoPoiSearch {

    void setPoiSearchListener(IMogoPoiSearchListener listener);

    void searchPOIAsyn();

    MogoPoiResult searchPOI() throws MogoMapException;

    void setQuery(MogoPoiSearchQuery query);

    MogoPoiItem searchPOIId(String id) throws MogoMapException;

    void searchPOIIdAsyn(String id);

    void setBound(MogoSearchBound bound);

    void destroy();
}
