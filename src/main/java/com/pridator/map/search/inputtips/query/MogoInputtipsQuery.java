/*
 * Query for input tips: keyword and city are final and fixed by the constructor, while cityLimit,
 * location and type can be changed later through setters, so one query object can be reused with
 * different options. Until set, cityLimit is false and location and type are null.
 */
package com.pridator.map.search.inputtips.query;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * Typed text to find tips for, with optional city limit, location and POI type.
 */
public class MogoInputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;
    private MogoLatLng location;
    private String type;

    public MogoInputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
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

    public MogoLatLng getLocation() {
        return location;
    }

    public void setLocation(MogoLatLng location) {
        this.location = location;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
