// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.camera;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

/**
 * A box given by its south-west and north-east corners.
 */
public class LatLngBounds {
    private final LonLatPoint southWest;
    private final LonLatPoint northEast;

    public LatLngBounds(LonLatPoint southWest, LonLatPoint northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    public LonLatPoint getSouthWest() { return southWest; }

    public LonLatPoint getNorthEast() { return northEast; }
}
