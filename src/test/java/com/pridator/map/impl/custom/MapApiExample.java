package com.pridator.map.impl.custom;

import android.app.Application;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$mapcustom;
import com.pridator.map.IMogoMapApiBuilder;
import com.pridator.map.IMogoMapView;
import com.pridator.map.uicontroller.IMogoMapUIController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The start: does the host's part under Robolectric. It finds the provider in the generated
 * ARouter table, creates the map view and prints what the map reports.
 * Run with {@code mvn -B test -Dtest=MapApiExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class MapApiExample {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Map<String, RouteMeta> providers = new HashMap<>();
        new ARouter$$Providers$$mapcustom().loadInto(providers);
        RouteMeta meta = providers.get("com.pridator.map.IMogoMapApiBuilder");
        IMogoMapApiBuilder builder = (IMogoMapApiBuilder) meta.getDestination().getConstructor().newInstance();
        builder.init(app);

        IMogoMapView mapView = builder.getMapView(app);
        mapView.onCreate(null);
        mapView.onResume();

        IMogoMapUIController controller = builder.getMapUIController();
        System.out.println("SDK version: " + mapView.getMap().getMapVersion());
        System.out.println("zoom level: " + controller.getZoomLevel());
        System.out.println("camera target: " + controller.getMapCameraPosition().getTarget());
    }
}
