package com.pridator.map;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.pridator.map.location.IMogoLocationClient;
import com.pridator.map.search.geo.IMogoGeoSearch;
import com.pridator.map.search.poisearch.IMogoPoiSearch;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;
import com.pridator.map.search.traffic.IMogoTrafficSearch;
import com.pridator.map.uicontroller.IMogoMapUIController;

/**
 * Entry point of the map module, found through ARouter. It creates map views, clients and
 * searches.
 */
public interface IMogoMapApiBuilder extends IProvider {

    IMogoGeoSearch getGeoSearch(Context context);

    IMogoLocationClient getLocationClient(Context context);

    /**
     * The shared UI controller, which forwards to the latest map view.
     */
    IMogoMapUIController getMapUIController();

    IMogoPoiSearch getPoiSearchClient(Context context, MogoPoiSearchQuery query);

    IMogoMapView getMapView(Context context);

    IMogoTrafficSearch getTrafficSearch();

    void destroy();
}
