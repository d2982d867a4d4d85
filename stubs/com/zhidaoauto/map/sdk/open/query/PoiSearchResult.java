// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

/** The hits of a POI search. */
public class PoiSearchResult {
    private final List<PoiSearchItem> items;

    public PoiSearchResult(List<PoiSearchItem> items) {
        this.items = items;
    }

    public List<PoiSearchItem> getItems() {
        return items;
    }
}
