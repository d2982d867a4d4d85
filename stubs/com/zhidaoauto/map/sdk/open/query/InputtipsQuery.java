// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/** An input tips query: the typed text and the city. */
public class InputtipsQuery {
    private final String keyword;
    private final String city;
    private boolean cityLimit;
    private LonLatPoint location;
    private String type;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() { return keyword; }

    public String getCity() { return city; }

    public boolean getCityLimit() { return cityLimit; }

    public void setCityLimit(boolean cityLimit) { this.cityLimit = cityLimit; }

    public LonLatPoint getLocation() { return location; }

    public void setLocation(LonLatPoint location) { this.location = location; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }
}
