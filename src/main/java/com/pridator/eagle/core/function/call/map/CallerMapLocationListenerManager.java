/*
 * A process-wide registry that fans each MogoLocation out to every registered listener, in the
 * order the listeners were added.
 */
package com.pridator.eagle.core.function.call.map;

import com.pridator.eagle.core.data.map.MogoLocation;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands map location fixes to the listeners the host registered.
 */
public final class CallerMapLocationListenerManager {
    public static final CallerMapLocationListenerManager INSTANCE = new CallerMapLocationListenerManager();

    /** Told of each map location fix. */
    public interface MapLocationListener {
        void onMapLocationChanged(MogoLocation location);
    }

    private final CopyOnWriteArrayList<MapLocationListener> mListeners = new CopyOnWriteArrayList<>();

    private CallerMapLocationListenerManager() {
    }

    public void addListener(MapLocationListener listener) {
        // addIfAbsent compares with equals, so registering the same listener twice still gives one
        // callback per fix.
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(MapLocationListener listener) {
        mListeners.remove(listener);
    }

    public void invokeMapLocationChangeListener(MogoLocation location) {
        // Iterates a snapshot, so listeners added or removed during dispatch take effect from the
        // next fix. Every listener gets the same mutable instance.
        for (MapLocationListener listener : mListeners) {
            listener.onMapLocationChanged(location);
        }
    }
}
