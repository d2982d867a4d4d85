// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps batch markers and vehicle models by id.
 */
public final class MarkerHelper {
    public static final MarkerHelper INSTANCE = new MarkerHelper();

    private final Map<String, MarkerSimpleData> records = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    private MarkerHelper() {
    }

    /** Adds a vehicle model of the given type and returns its new id. */
    public String addPreVehicleModel(int type, int modelId) {
        MarkerSimpleData data = new MarkerSimpleData();
        data.setId("vehicle_" + counter.incrementAndGet());
        data.setMarkerType(type);
        records.put(data.getId(), data);
        return data.getId();
    }

    /** Stores each record under its id, replacing the one there. */
    public void updateBatchMarkerPositon(ArrayList<MarkerSimpleData> list, boolean smooth, int a, int b, int c) {
        for (MarkerSimpleData data : list) {
            records.put(data.getId(), data);
        }
    }

    public void removeMarker(String id) {
        records.remove(id);
    }

    /** The record kept under the id, or null. */
    public MarkerSimpleData getMarkerData(String id) {
        return records.get(id);
    }
}
