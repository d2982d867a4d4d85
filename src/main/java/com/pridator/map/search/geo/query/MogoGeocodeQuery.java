package com.pridator.map.search.geo.query;

/**
 * A place name to look up, in a city.
 */
public class MogoGeocodeQuery {
    private final String locationName;
    private final String city;

    public MogoGeocodeQuery(String locationName, String city) {
        this.locationName = locationName;
        this.city = city;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getCity() {
        return city;
    }
}
