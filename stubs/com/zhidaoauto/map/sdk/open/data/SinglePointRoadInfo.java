// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.data;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.List;

/**
 * A road: its centre line, lane width in metres and speed limit.
 */
public class SinglePointRoadInfo {
    private final List<LonLatPoint> coords;
    private final Float laneWidth;
    private final int limitSpeed;

    public SinglePointRoadInfo(List<LonLatPoint> coords, float laneWidth, int limitSpeed) {
        this.coords = coords;
        this.laneWidth = laneWidth;
        this.limitSpeed = limitSpeed;
    }

    public List<LonLatPoint> getCoords() {
        return coords;
    }

    public Float getLaneWidth() {
        return laneWidth;
    }

    public int getLimitSpeed() {
        return limitSpeed;
    }
}
