package com.pridator.eagle.core.function.call.map;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Records that the map data collector is initialised and tells the host's listeners.
 */
public final class CallerMapDataCollectorManager {
    public static final CallerMapDataCollectorManager INSTANCE = new CallerMapDataCollectorManager();

    /** Told each time the collector is marked initialised. */
    public interface InitListener {
        void onInit();
    }

    private final CopyOnWriteArrayList<InitListener> mListeners = new CopyOnWriteArrayList<>();
    private volatile boolean mIsInit;

    private CallerMapDataCollectorManager() {
    }

    public void addListener(InitListener listener) {
        mListeners.addIfAbsent(listener);
    }

    public void removeListener(InitListener listener) {
        mListeners.remove(listener);
    }

    public void setIsInit() {
        mIsInit = true;
        for (InitListener listener : mListeners) {
            listener.onInit();
        }
    }

    public boolean isInit() {
        return mIsInit;
    }
}
