// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

/**
 * Scales a marker from one factor to another.
 */
public class MarkerScaleAnimation extends Animation {
    private final float from;
    private final float to;

    public MarkerScaleAnimation(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    void applyEnd(Marker marker) {
        marker.getMarkeOptions().scale(from + (to - from) * endFraction());
    }
}
