/*
 * A one-way, process-wide flag: once setIsInit runs, isInit returns true for good, since nothing
 * clears it, and volatile makes the write visible to other threads.
 */
package com.pridator.eagle.core.function.call.map;

/**
 * Records that the map data collector is initialised.
 */
public final class CallerMapDataCollectorManager {
    public static final CallerMapDataCollectorManager INSTANCE = new CallerMapDataCollectorManager();

    private volatile boolean mIsInit;

    private CallerMapDataCollectorManager() {
    }

    public void setIsInit() {
        mIsInit = true;
    }

    public boolean isInit() {
        return mIsInit;
    }
}
