/*
 * A process-wide registry that passes each new style value to every registered listener, in the
 * order they were added; addIfAbsent drops duplicates.
 */
package com.pridator.eagle.core.function.call.map;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands map style changes to the listeners the host registered.
 */
public final class CallerMapStyleListenerManager {
    public static final CallerMapStyleListenerManager INSTANCE = new CallerMapStyleListenerManager();

    /** Told of each new map style. */
    public interface MapStyleListener {
        void onMapStyleChanged(int style);
    }

    private final CopyOnWriteArrayList<MapStyleListener> mListeners = new CopyOnWriteArrayList<>();

    private CallerMapStyleListenerManager() {
    }

    public void addListener(MapStyleListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(MapStyleListener listener) {
        mListeners.remove(listener);
    }

    public void invokeMapStyleChange(int style) {
        // Runs on the caller's thread over a snapshot, so a listener may remove itself inside its
        // callback without disturbing this pass.
        for (MapStyleListener listener : mListeners) {
            listener.onMapStyleChanged(style);
        }
    }
}
