package com.pridator.eagle.core.data.map;

/**
 * A coordinate of the host, latitude first.
 */
public class MogoLatLng {
    public double lat;
    public double lon;

    public MogoLatLng(double lat, double lon) {
        this.lat = lat;
        this.lon = lon;
    }

    @Override
    public String toString() {
        return "MogoLatLng{lat=" + lat + ", lon=" + lon + "}";
    }
}
