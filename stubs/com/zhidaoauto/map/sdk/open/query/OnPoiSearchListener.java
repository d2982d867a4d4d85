// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

/** Receives POI search results; code 0 is success. */
public interface OnPoiSearchListener {
    void onPoiCategorySearched(List list, int rCode);

    void onPoiSearched(PoiSearchResult result, int rCode);

    void onPoiItemSearched(PoiItem item, int rCode);
}
