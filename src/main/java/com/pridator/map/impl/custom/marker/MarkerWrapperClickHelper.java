/*
 * A process-wide registry that maps SDK marker ids to their IMogoMarker wrappers. It is created
 * lazily with double-checked locking. Ids that isStaticMarker accepts are never stored, and
 * getMogoMarkerMap returns the backing HashMap itself.
 */
package com.pridator.map.impl.custom.marker;

import com.pridator.map.marker.IMogoMarker;

import java.util.HashMap;
import java.util.Map;

public class MarkerWrapperClickHelper {
    /**
     * volatile makes sure the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile MarkerWrapperClickHelper markerWrapperClickHelper;
    private final Map<String, IMogoMarker> mogoMarkerMap = new HashMap<>();

    private MarkerWrapperClickHelper() {
    }

    public void setMogoMarkerMap(String key, IMogoMarker iMogoMarker) {

        if (isStaticMarker(key)) {
            //有些marker点是不可点击的，要过滤掉，如红绿灯。
            return;
        }
        // A repeated id replaces the wrapper stored earlier.
        mogoMarkerMap.put(key, iMogoMarker);
    }

    public Map<String, IMogoMarker> getMogoMarkerMap() {
        return mogoMarkerMap;
    }

    public static MarkerWrapperClickHelper getInstance() {
        if (null == markerWrapperClickHelper) {
            synchronized (MarkerWrapperClickHelper.class) {
                if (null == markerWrapperClickHelper) {
                    markerWrapperClickHelper = new MarkerWrapperClickHelper();
                }
            }
        }
        return markerWrapperClickHelper;
    }

    public boolean isStaticMarker(String id) {

        // The substring may appear anywhere in the id for it to count as static.
        if (id.contains("traffic")) {
            return true;
        }
        return false;
    }
}
