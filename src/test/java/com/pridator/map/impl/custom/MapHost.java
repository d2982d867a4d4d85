package com.pridator.map.impl.custom;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$mapcustom;
import com.pridator.map.IMogoMapApiBuilder;
import com.pridator.map.IMogoMapView;

import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins the module as the host does: the builder comes from the generated ARouter provider table.
 */
public final class MapHost {

    private MapHost() {
    }

    public static IMogoMapApiBuilder builder() throws Exception {
        Map<String, RouteMeta> providers = new HashMap<>();
        new ARouter$$Providers$$mapcustom().loadInto(providers);
        RouteMeta meta = providers.get("com.pridator.map.IMogoMapApiBuilder");
        IMogoMapApiBuilder builder = (IMogoMapApiBuilder) meta.getDestination().getConstructor().newInstance();
        builder.init(RuntimeEnvironment.getApplication());
        return builder;
    }

    /** A map view of the builder, created, with the main looper run. */
    public static IMogoMapView createdView(IMogoMapApiBuilder builder) {
        IMogoMapView view = builder.getMapView(RuntimeEnvironment.getApplication());
        view.onCreate(null);
        idle();
        return view;
    }

    /** Runs what was posted to the main thread. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
