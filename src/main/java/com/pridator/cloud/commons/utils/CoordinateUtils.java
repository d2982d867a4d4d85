/*
 * Computes the haversine great-circle distance in metres between two longitude/latitude points, on
 * a sphere whose radius is EARTH_RADIUS metres.
 */
package com.pridator.cloud.commons.utils;

/**
 * Coordinate helpers, longitude first.
 */
public final class CoordinateUtils {
    private static final double EARTH_RADIUS = 6371008.8;

    private CoordinateUtils() {
    }

    /** Great-circle (haversine) distance in metres between two points. */
    public static float calculateLineDistance(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        // Example: two points one degree of latitude apart give c ≈ 0.017453 rad, so about 111195
        // m; the double is narrowed to float.
        return (float) (EARTH_RADIUS * c);
    }
}
