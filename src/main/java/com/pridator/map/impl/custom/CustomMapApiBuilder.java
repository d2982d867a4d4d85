/*
 * Acts as the factory, registered under the ARouter path /mogomap/api, that hands out the
 * map-SDK-backed versions of the map module's interfaces. Geocode, POI search and location clients
 * are created fresh on each call, while the UI controller is the shared AMapUIController instance.
 * getMapView is where the SDK is initialized, before a new MapAutoView is created and wrapped.
 * Traffic search returns null.
 */
package com.pridator.map.impl.custom;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.map.IMogoMapApiBuilder;
import com.pridator.map.IMogoMapView;
import com.pridator.map.impl.custom.location.ALocationClient;
import com.pridator.map.impl.custom.search.GeocodeSearchClient;
import com.pridator.map.impl.custom.search.PoiSearchClient;
import com.pridator.map.impl.custom.uicontroller.AMapUIController;
import com.pridator.map.location.IMogoLocationClient;
import com.pridator.map.search.geo.IMogoGeoSearch;
import com.pridator.map.search.poisearch.IMogoPoiSearch;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;
import com.pridator.map.search.traffic.IMogoTrafficSearch;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.MapParams;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;

@Route(path = "/mogomap/api")
public class CustomMapApiBuilder implements IMogoMapApiBuilder {
    @Override
    public IMogoGeoSearch getGeoSearch(Context context) {
        return new GeocodeSearchClient(context);
    }

    @Override
    public IMogoLocationClient getLocationClient(Context context) {
        return new ALocationClient(context);
    }

    @Override
    public IMogoMapUIController getMapUIController() {
        return AMapUIController.getInstance();
    }

    @Override
    public IMogoPoiSearch getPoiSearchClient(Context context, MogoPoiSearchQuery mogoPoiSearchQuery) {
        return new PoiSearchClient(context, mogoPoiSearchQuery);
    }

    @Override
    public IMogoMapView getMapView(Context context) {
        CallerLogger.INSTANCE.d(TAG, "setDebugMode==true");
        // The SDK is initialized with these fixed parameters on every getMapView call, before the
        // MapAutoView is built with the same context.
        MapParams mapParams = MapParams.Companion.init();
        mapParams.setDebugMode(false)
                .setCoordinateType(2)
                .setPerspectiveMode(2)
                .setPointToCenter(.5f, .5f)
                .setStyleMode(5);
        MapAutoApi.INSTANCE.init(context, mapParams);
        MapAutoView mapAutoView = new MapAutoView(context);
        IMogoMapView mogoMapView = new AMapViewWrapper(mapAutoView);
        return mogoMapView;
    }


    @Override
    public IMogoTrafficSearch getTrafficSearch() {
        return null;
    }

    @Override
    public void destroy() {

    }

    /**
     * Only logs; the SDK setup happens in getMapView, not here.
     */
    @Override
    public void init(Context context) {
        CallerLogger.INSTANCE.d(TAG, "init");
    }

    static final String TAG = "CustomMapApiBuilder";

}
