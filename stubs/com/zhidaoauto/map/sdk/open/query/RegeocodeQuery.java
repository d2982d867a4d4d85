// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/** A reverse geocode query: a point and a POI radius in metres. */
public class RegeocodeQuery {
    private final LonLatPoint point;
    private final float radius;

    public RegeocodeQuery(LonLatPoint point, float radius) {
        this.point = point;
        this.radius = radius;
    }

    public LonLatPoint getPoint() { return point; }

    public float getRadius() { return radius; }
}
