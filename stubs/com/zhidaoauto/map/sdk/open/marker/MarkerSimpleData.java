// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

/**
 * A light marker record for batch position updates.
 */
public class MarkerSimpleData {
    private String id;
    private int markerType;
    private float rotateAngle;
    private double lat;
    private double lon;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public int getMarkerType() { return markerType; }

    public void setMarkerType(int markerType) { this.markerType = markerType; }

    public float getRotateAngle() { return rotateAngle; }

    public void setRotateAngle(float rotateAngle) { this.rotateAngle = rotateAngle; }

    public double getLat() { return lat; }

    public void setLat(double lat) { this.lat = lat; }

    public double getLon() { return lon; }

    public void setLon(double lon) { this.lon = lon; }
}
