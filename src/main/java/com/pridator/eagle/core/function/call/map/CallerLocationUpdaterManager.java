package com.pridator.eagle.core.function.call.map;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands location samples from the map to the location updaters the host registered.
 */
public final class CallerLocationUpdaterManager {
    public static final CallerLocationUpdaterManager INSTANCE = new CallerLocationUpdaterManager();

    /** Takes a location sample; its type is the map SDK's. */
    public interface LocationUpdater {
        void updateLocation(Object location);
    }

    private final CopyOnWriteArrayList<LocationUpdater> mUpdaters = new CopyOnWriteArrayList<>();

    private CallerLocationUpdaterManager() {
    }

    public void addListener(LocationUpdater updater) {
        mUpdaters.addIfAbsent(updater);
    }

    public void removeListener(LocationUpdater updater) {
        mUpdaters.remove(updater);
    }

    public void updateLocation(Object location) {
        for (LocationUpdater updater : mUpdaters) {
            updater.updateLocation(location);
        }
    }
}
