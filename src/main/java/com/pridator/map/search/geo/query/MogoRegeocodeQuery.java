package com.pridator.map.search.geo.query;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * A point whose address is looked up.
 */
public class MogoRegeocodeQuery {
    private final MogoLatLng point;

    public MogoRegeocodeQuery(MogoLatLng point) {
        this.point = point;
    }

    public MogoLatLng getPoint() {
        return point;
    }
}
