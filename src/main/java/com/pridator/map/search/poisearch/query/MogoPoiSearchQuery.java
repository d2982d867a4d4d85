/*
 * POI search request: query, category and city are final and set only by the constructor, while
 * cityLimit, distanceSort, location and paging can be changed through setters on the same object.
 * Until set, the flags are false, location is null and both paging values are 0.
 */
package com.pridator.map.search.poisearch.query;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * A POI search: text, category and city, with paging and location options.
 */
public class MogoPoiSearchQuery {
    private final String query;
    private final String category;
    private final String city;
    private boolean cityLimit;
    /**
     * Separate from the distanceSort of MogoSearchBound's circle form; nothing here keeps the two
     * flags in step.
     */
    private boolean distanceSort;
    private MogoLatLng location;
    /**
     * pageNum and pageSize are not range-checked, so 0 or negative values are stored and handed on
     * as given.
     */
    private int pageNum;
    private int pageSize;

    public MogoPoiSearchQuery(String query, String category, String city) {
        this.query = query;
        this.category = category;
        this.city = city;
    }

    public String getQuery() {
        return query;
    }

    public String getCategory() {
        return category;
    }

    public String getCity() {
        return city;
    }

    public boolean isCityLimit() {
        return cityLimit;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public boolean isDistanceSort() {
        return distanceSort;
    }

    public void setDistanceSort(boolean distanceSort) {
        this.distanceSort = distanceSort;
    }

    public MogoLatLng getLocation() {
        return location;
    }

    public void setLocation(MogoLatLng location) {
        this.location = location;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
