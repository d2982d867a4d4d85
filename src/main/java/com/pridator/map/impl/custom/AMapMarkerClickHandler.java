/*
 * Routes a click on a map SDK marker to the app's marker handling. If the click helper lists the
 * marker's id as static, the marker is wrapped with default options, tagged with the owner
 * "mapStatic" and sent to the static-click path of MogoMarkersHandler. Otherwise the id is looked
 * up in the helper's map of registered wrappers. That wrapper's own listener runs first, and the
 * shared handler runs only if the listener is absent or returns false. The boolean result tells
 * the caller whether the click was consumed.
 */
package com.pridator.map.impl.custom;

import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.map.impl.custom.marker.AMapMarkerWrapper;
import com.pridator.map.impl.custom.marker.MarkerWrapperClickHelper;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;
import com.zhidaoauto.map.sdk.open.marker.Marker;

import java.util.Map;

public class AMapMarkerClickHandler {

    private static volatile AMapMarkerClickHandler sInstance;


    /**
     * Double-checked locking. It relies on sInstance being volatile, so no thread can see a
     * half-built instance, and returns what it read, so a release in between cannot make it null.
     */
    public static AMapMarkerClickHandler getInstance() {
        AMapMarkerClickHandler instance = sInstance;
        if (instance == null) {
            synchronized (AMapMarkerClickHandler.class) {
                instance = sInstance;
                if (null == instance) {
                    sInstance = instance = new AMapMarkerClickHandler();
                }
            }
        }
        return instance;
    }


    /**
     * Only clears the static reference: callers that still hold the old instance keep using it,
     * and the next getInstance builds a new one.
     */
    public synchronized void release() {
        sInstance = null;
    }

    private Object readResolve() {
        return sInstance;
    }

    private AMapMarkerClickHandler() {

    }

    public boolean handleMarkerClicked(Marker sdkMarker) {
        if (null == sdkMarker) {
            return false;
        }

        // The static check runs first, so an id that is both static and in the wrapper map takes
        // the static path.
        if (MarkerWrapperClickHelper.getInstance().isStaticMarker(sdkMarker.getId())) {
            //将Marker转换成一个Wrapper类处理
            IMogoMarker marker = new AMapMarkerWrapper(sdkMarker, new MogoMarkerOptions());
            marker.setOwner("mapStatic");
            CallerLogger.INSTANCE.d(TAG, "traffic marker 点击回调");
            return MogoMarkersHandler.getInstance().onStaticMarkerClicked(marker);
        }

        Map<String, IMogoMarker> mogoMarkerMap = MarkerWrapperClickHelper.getInstance().getMogoMarkerMap();
        // An id registered in neither place falls through to return false, reporting the click as
        // not handled.
        if (mogoMarkerMap.containsKey(sdkMarker.getId())) {
            IMogoMarker mogoMarker = mogoMarkerMap.get(sdkMarker.getId());
            IMogoMarkerClickListener listener = mogoMarker.getOnMarkerClickListener();
            CallerLogger.INSTANCE.d(TAG, "marker 点击回调 mogoMarker ： " + mogoMarker + ", marker :" + sdkMarker);
            // A listener that returns true consumes the click and MogoMarkersHandler is skipped; a
            // false result or a missing listener falls through to the shared handler.
            if (listener != null) {
                boolean result = listener.onMarkerClicked(mogoMarker);
                if (result) {
                    return true;
                }
            }
            return MogoMarkersHandler.getInstance().onMarkerClicked(mogoMarker);
        }

        return false;
    }

    static final String TAG = "AMapMarkerWrapper";
}
