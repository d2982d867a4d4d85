package com.pridator.map.search.poisearch;

import com.pridator.map.search.geo.MogoPoiItem;

/**
 * Receives POI search results; rCode 0 is success.
 */
public interface IMogoPoiSearchListener {

    void onPoiSearched(MogoPoiResult result, int rCode);

    void onPoiItemSearched(MogoPoiItem item, int rCode);
}
