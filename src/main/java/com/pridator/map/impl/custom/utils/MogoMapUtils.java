package com.pridator.map.impl.custom.utils;

import com.pridator.cloud.commons.utils.CoordinateUtils;
import com.pridator.eagle.core.data.map.MogoLatLng;
import com.zhidaoauto.map.sdk.open.camera.LatLngBounds;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.List;

/**
 * Map helpers for bounds and distances.
 */
public class MogoMapUtils {

    /**
     * Bounds that hold the car and every non-null point. With isMapLock each point is also
     * mirrored about the car, so the car stays at the centre of the fitted camera.
     */
    public static LatLngBounds getLatLngBounds(MogoLatLng carPosition, List<MogoLatLng> points, boolean isMapLock) {
        double minLat = carPosition.lat, maxLat = carPosition.lat;
        double minLon = carPosition.lon, maxLon = carPosition.lon;
        if (points != null) {
            for (MogoLatLng p : points) {
                if (p == null) {
                    continue;
                }
                double dLat = Math.abs(p.lat - carPosition.lat);
                double dLon = Math.abs(p.lon - carPosition.lon);
                minLat = Math.min(minLat, isMapLock ? carPosition.lat - dLat : p.lat);
                maxLat = Math.max(maxLat, isMapLock ? carPosition.lat + dLat : p.lat);
                minLon = Math.min(minLon, isMapLock ? carPosition.lon - dLon : p.lon);
                maxLon = Math.max(maxLon, isMapLock ? carPosition.lon + dLon : p.lon);
            }
        }
        return new LatLngBounds(new LonLatPoint(minLon, minLat), new LonLatPoint(maxLon, maxLat));
    }

    /**
     * Distance in metres between two points.
     */
    public static float calculateLineDistance(LonLatPoint from, LonLatPoint to) {
        return CoordinateUtils.calculateLineDistance(from.getLongitude(), from.getLatitude(),
                to.getLongitude(), to.getLatitude());
    }
}
