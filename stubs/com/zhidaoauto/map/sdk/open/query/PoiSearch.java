// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import android.content.Context;

import com.zhidaoauto.map.sdk.open.data.MapDataApi;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Searches the POIs loaded with MapDataApi.setPois. Async calls answer on the calling thread.
 */
public class PoiSearch {
    /** Result code of an id search that finds nothing. */
    public static final int CODE_NOT_FOUND = 1;

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * POIs whose title holds the keyword or, with an empty keyword, whose type code equals the
     * category; only those inside the bound when one is set. Distances are measured from the
     * query location, else the bound centre, and sorted by when either asks for it.
     */
    public PoiSearchResult searchPOI() {
        List<PoiSearchItem> items = new ArrayList<>();
        if (query == null) return new PoiSearchResult(items);
        String keyword = query.getKeyword();
        String category = query.getCategory();
        LonLatPoint from = query.getLocation() != null ? query.getLocation()
                : bound != null ? bound.getCenter() : null;
        for (PoiItem poi : MapDataApi.INSTANCE.getPois()) {
            boolean match = keyword != null && !keyword.isEmpty()
                    ? poi.titleHolds(keyword)
                    : category != null && !category.isEmpty() && category.equals(poi.getTypeCode());
            if (!match || (bound != null && !bound.contains(poi.getLonLatPoint()))) continue;
            items.add(new PoiSearchItem(from == null ? poi
                    : poi.withDistance((int) Math.round(MapDataApi.distance(from, poi.getLonLatPoint())))));
        }
        if (from != null && (query.getDistanceSort() || (bound != null && bound.isDistanceSort()))) {
            items.sort(Comparator.comparingInt(item -> item.getPoi().getDistance()));
        }
        int size = query.getPageSize();
        if (size > 0) {
            int start = (int) Math.min(items.size(), (long) (Math.max(1, query.getPageNum()) - 1) * size);
            items = new ArrayList<>(items.subList(start, Math.min(items.size(), start + size)));
        }
        return new PoiSearchResult(items);
    }

    /** Runs searchPOI and hands the result to the listener with code 0. */
    public void searchPOIAsyn() {
        PoiSearchResult result = searchPOI();
        if (listener != null) listener.onPoiSearched(result, 0);
    }

    /** The loaded POI with this id, or null. */
    public PoiItem searchPOIId(String id) {
        for (PoiItem poi : MapDataApi.INSTANCE.getPois()) {
            if (poi.getPoiId() != null && poi.getPoiId().equals(id)) return poi;
        }
        return null;
    }

    /** Hands the POI with this id to the listener, with code 0 or CODE_NOT_FOUND. */
    public void searchPOIIdAsyn(String id) {
        PoiItem item = searchPOIId(id);
        if (listener != null) listener.onPoiItemSearched(item, item != null ? 0 : CODE_NOT_FOUND);
    }
}
