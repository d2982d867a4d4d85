// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

/**
 * Moves a marker to a target position.
 */
public class MarkerTranslateAnimation extends Animation {
    private final LonLatPoint target;

    public MarkerTranslateAnimation(LonLatPoint target) {
        this.target = target;
    }

    public LonLatPoint getTarget() { return target; }

    @Override
    void applyEnd(Marker marker) {
        LonLatPoint from = marker.getPosition();
        float f = endFraction();
        marker.setPosition(from == null ? target : new LonLatPoint(
                from.getLongitude() + (target.getLongitude() - from.getLongitude()) * f,
                from.getLatitude() + (target.getLatitude() - from.getLatitude()) * f));
    }
}
