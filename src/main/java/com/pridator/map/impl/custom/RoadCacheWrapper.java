/*
 * Caches a stretch of road as an ordered list of lon/lat points, together with a lane width and a
 * last distance difference that its user stores. inCache tests a position against the box spanned
 * by the first and last points only, so points in between never widen it. The list size is
 * captured when the road is set, so later changes to the list are not seen until setRoad runs
 * again.
 */
package com.pridator.map.impl.custom;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.List;

public class RoadCacheWrapper {
    private List<LonLatPoint> road;
    /**
     * road size;
     */
    private int roadLength = -1;

    private double lastDistanceDiff;

    /**
     * -1 until setLaneWidth is called.
     */
    private float laneWidth = -1;

    public RoadCacheWrapper(List<LonLatPoint> road) {
        setRoad(road);
    }

    public List<LonLatPoint> getRoad() {
        return road;
    }

    public void setRoad(List<LonLatPoint> road) {
        this.road = road;
        if (road != null) {
            roadLength = road.size();
        } else {
            roadLength = -1;
        }
    }

    public double getLastDistanceDiff() {
        return lastDistanceDiff;
    }

    public void setLastDistanceDiff(double lastDistanceDiff) {
        this.lastDistanceDiff = lastDistanceDiff;
    }



    public double getLastLat() {
        if (roadLength > 0) {
            return this.road.get(roadLength - 1).getLatitude();
        }
        return 0;
    }

    public double getLastLon() {
        if (roadLength > 0) {
            return this.road.get(roadLength - 1).getLongitude();
        }
        return 0;
    }

    public float getLaneWidth() {
        return laneWidth;
    }

    public void setLaneWidth(float laneWidth) {
        this.laneWidth = laneWidth;
    }

    /**
     * Orders each axis by comparing the two end points, so the box is the same whichever way the
     * road runs, and its bounds are inclusive. For example, end points at lat 40.0 and 39.9 accept
     * 39.95 as well as 40.0 and 39.9 themselves.
     */
    public boolean inCache(double lon, double lat) {
        if (roadLength >0) {
            LonLatPoint p1 = road.get(0);
            LonLatPoint p2 = road.get(roadLength - 1);
            boolean bLat = false;
            boolean bLon = false;
            if (p1.getLatitude() > p2.getLatitude()) {
                bLat = lat <= p1.getLatitude() && lat >= p2.getLatitude();
            } else {
                bLat = lat >= p1.getLatitude() && lat <= p2.getLatitude();
            }

            if (p1.getLongitude() > p2.getLongitude()) {
                bLon = lon <= p1.getLongitude() && lon >= p2.getLongitude();
            } else {
                bLon = lon >= p1.getLongitude() && lon <= p2.getLongitude();
            }
            return bLat && bLon;
        }
        return false;
    }
}
