// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import android.content.Context;

import com.zhidaoauto.map.sdk.open.data.MapDataApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Geocoding over the POIs loaded with MapDataApi.setPois. Answers on the calling thread.
 */
public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** The addresses of the POIs whose title holds the name, with code 0. */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        List<GeocodeAddress> addresses = new ArrayList<>();
        for (PoiItem poi : MapDataApi.INSTANCE.getPois()) {
            if (poi.titleHolds(query.getLocationName())) {
                addresses.add(new GeocodeAddress(poi));
            }
        }
        if (listener != null) listener.onGeocodeSearched(new GeocodeResult(addresses), 0);
    }

    /**
     * The address of the POI nearest the point, with the POIs within the radius, with code 0.
     * Without POIs or a point the address is empty.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem nearest = null;
        List<PoiItem> around = new ArrayList<>();
        LonLatPoint point = query.getPoint();
        double best = Double.MAX_VALUE;
        for (PoiItem poi : point == null ? new ArrayList<PoiItem>() : MapDataApi.INSTANCE.getPois()) {
            double d = MapDataApi.distance(point, poi.getLonLatPoint());
            if (d < best) {
                best = d;
                nearest = poi;
            }
            if (d <= query.getRadius()) around.add(poi.withDistance((int) Math.round(d)));
        }
        if (listener != null) {
            listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(nearest, around)), 0);
        }
    }
}
