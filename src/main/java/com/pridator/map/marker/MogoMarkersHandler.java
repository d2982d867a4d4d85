package com.pridator.map.marker;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps markers under their manager name and hands marker clicks to the listener registered for
 * that manager.
 */
public class MogoMarkersHandler {

    private static final MogoMarkersHandler sInstance = new MogoMarkersHandler();

    private final Map<String, List<IMogoMarker>> mMarkers = new ConcurrentHashMap<>();
    private final Map<String, IMogoMarkerClickListener> mListeners = new ConcurrentHashMap<>();

    private MogoMarkersHandler() {
    }

    public static MogoMarkersHandler getInstance() {
        return sInstance;
    }

    public void add(String managerName, IMogoMarker marker) {
        if (managerName != null && marker != null) {
            markersOf(managerName).add(marker);
        }
    }

    public void add(String managerName, List<IMogoMarker> markers) {
        if (managerName != null && markers != null) {
            markersOf(managerName).addAll(markers);
        }
    }

    /**
     * The list of the manager, with destroyed markers dropped.
     */
    private List<IMogoMarker> markersOf(String managerName) {
        List<IMogoMarker> list = mMarkers.computeIfAbsent(managerName, k -> new CopyOnWriteArrayList<>());
        list.removeIf(IMogoMarker::isDestroyed);
        return list;
    }

    /**
     * Registers the click listener of a manager; null removes it.
     */
    public void setMarkerClickListener(String managerName, IMogoMarkerClickListener listener) {
        if (listener == null) {
            mListeners.remove(managerName);
        } else {
            mListeners.put(managerName, listener);
        }
    }

    /**
     * Hands the click to the listener of the manager holding the marker; false when there is none.
     */
    public boolean onMarkerClicked(IMogoMarker marker) {
        for (Map.Entry<String, List<IMogoMarker>> entry : mMarkers.entrySet()) {
            IMogoMarkerClickListener listener = mListeners.get(entry.getKey());
            if (listener != null && entry.getValue().contains(marker)) {
                return listener.onMarkerClicked(marker);
            }
        }
        return false;
    }

    /**
     * Hands the click of a static map marker to the listener registered under its owner.
     */
    public boolean onStaticMarkerClicked(IMogoMarker marker) {
        String owner = marker.getOwner();
        IMogoMarkerClickListener listener = owner == null ? null : mListeners.get(owner);
        return listener != null && listener.onMarkerClicked(marker);
    }
}
