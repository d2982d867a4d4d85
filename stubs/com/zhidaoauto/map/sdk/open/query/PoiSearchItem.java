// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/** One hit of a POI search. */
public class PoiSearchItem {
    private final PoiItem poi;

    public PoiSearchItem(PoiItem poi) {
        this.poi = poi;
    }

    public PoiItem getPoi() {
        return poi;
    }
}
