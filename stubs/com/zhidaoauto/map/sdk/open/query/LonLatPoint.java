// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/**
 * A coordinate of the map SDK, longitude first, with an optional elevation.
 */
public class LonLatPoint {
    private final double longitude;
    private final double latitude;
    private final double elevation;

    public LonLatPoint(double longitude, double latitude) {
        this(longitude, latitude, 0);
    }

    public LonLatPoint(double longitude, double latitude, double elevation) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.elevation = elevation;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getElevation() {
        return elevation;
    }

    @Override
    public String toString() {
        return "LonLatPoint{lon=" + longitude + ", lat=" + latitude + "}";
    }
}
