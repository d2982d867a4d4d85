// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open;

import android.content.Context;

import com.zhidaoauto.map.sdk.open.abs.marker.InfoWindowAdapter;

/**
 * Entry point of the map SDK: keeps the init parameters and the global info window adapter.
 */
public final class MapAutoApi {
    public static final MapAutoApi INSTANCE = new MapAutoApi();

    private Context context;
    private MapParams mapParams;
    private InfoWindowAdapter infoWindowAdapter;

    private MapAutoApi() {
    }

    public void init(Context context, MapParams params) {
        this.context = context;
        this.mapParams = params;
    }

    public Context getContext() {
        return context;
    }

    public MapParams getMapParams() {
        return mapParams;
    }

    /** Fixed version string of this stand-in. */
    public String getSDKVersion() {
        return "standin-1.0.0";
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /**
     * Slippy-map tile holding the point at the given level, packed as x << 32 | y.
     */
    public long getTileID(double lon, double lat, int level) {
        double n = Math.pow(2, level);
        double latRad = Math.toRadians(lat);
        long x = (long) Math.floor((lon + 180) / 360 * n);
        long y = (long) Math.floor((1 - Math.log(Math.tan(latRad) + 1 / Math.cos(latRad)) / Math.PI) / 2 * n);
        return (x << 32) | (y & 0xFFFFFFFFL);
    }
}
