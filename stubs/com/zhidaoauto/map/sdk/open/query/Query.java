// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/**
 * A POI search query: a keyword or a category code, with paging and an optional location.
 */
public class Query {
    private final String keyword;
    private final String city;
    private final String category;
    private boolean cityLimit;
    private boolean distanceSort;
    private LonLatPoint location;
    private int pageNum = 1;
    private int pageSize;

    public Query(String keyword, String city, String category) {
        this.keyword = keyword;
        this.city = city;
        this.category = category;
    }

    public String getKeyword() { return keyword; }

    public String getCity() { return city; }

    public String getCategory() { return category; }

    public boolean getCityLimit() { return cityLimit; }

    public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }

    public boolean getDistanceSort() { return distanceSort; }

    public void setDistanceSort(boolean distanceSort) { this.distanceSort = distanceSort; }

    public LonLatPoint getLocation() { return location; }

    public void setLocation(LonLatPoint location) { this.location = location; }
    /** Page number, counted from 1. */
    public int getPageNum() { return pageNum; }

    public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    /** Items per page; 0 or less means no paging. */
    public int getPageSize() { return pageSize; }

    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
}
