// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.data;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.query.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the loaded roads and POIs. Roads are matched by distance to their polylines; POIs are
 * read by the search classes.
 */
public class MapDataApi {
    public static final MapDataApi INSTANCE = new MapDataApi();

    /** A road farther than this from the point does not match. */
    private static final double MATCH_DISTANCE = 30;
    private static final double EARTH_RADIUS = 6371000;

    private List<SinglePointRoadInfo> roads = new ArrayList<>();
    private List<PoiItem> pois = new ArrayList<>();

    private MapDataApi() {
    }

    /** Replaces the loaded roads. */
    public void setRoads(List<SinglePointRoadInfo> roads) {
        this.roads = roads == null ? new ArrayList<>() : roads;
    }

    /** Replaces the loaded POIs. */
    public void setPois(List<PoiItem> pois) {
        this.pois = pois == null ? new ArrayList<>() : pois;
    }

    /** The loaded POIs, never null. */
    public List<PoiItem> getPois() {
        return pois;
    }

    /**
     * The loaded road nearest the point, or null when none lies within 30 m. Heading and
     * location kind are not used.
     */
    public SinglePointRoadInfo getSinglePointMatchRoad(double lon, double lat, float angle, boolean isGpsLocation, boolean isRTK) {
        SinglePointRoadInfo best = null;
        double bestDistance = MATCH_DISTANCE;
        for (SinglePointRoadInfo road : roads) {
            double d = distanceToRoad(lon, lat, road.getCoords());
            if (d <= bestDistance) {
                best = road;
                bestDistance = d;
            }
        }
        return best;
    }

    /** The speed limit of the matched road, 0 when no road matches. */
    public int getLimitSpeed(double lon, double lat, float heading) {
        SinglePointRoadInfo road = getSinglePointMatchRoad(lon, lat, heading, false, false);
        return road == null ? 0 : road.getLimitSpeed();
    }

    /** Haversine distance in metres. */
    public static double distance(LonLatPoint a, LonLatPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.min(1, h)));
    }

    /**
     * Shortest distance in metres from the point to the polyline, in a flat projection centred on
     * the point. A one-point road counts as that point; an empty one is infinitely far.
     */
    private static double distanceToRoad(double lon, double lat, List<LonLatPoint> coords) {
        if (coords == null || coords.isEmpty()) return Double.MAX_VALUE;
        double mPerDegLat = Math.toRadians(EARTH_RADIUS);
        double mPerDegLon = mPerDegLat * Math.cos(Math.toRadians(lat));
        double best = Double.MAX_VALUE;
        double px = 0, py = 0;
        for (int i = 0; i < coords.size(); i++) {
            double x = (coords.get(i).getLongitude() - lon) * mPerDegLon;
            double y = (coords.get(i).getLatitude() - lat) * mPerDegLat;
            if (i == 0) {
                best = Math.hypot(x, y);
            } else {
                // Foot of the perpendicular from the origin, clamped to the segment.
                double dx = x - px, dy = y - py;
                double len2 = dx * dx + dy * dy;
                double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, -(px * dx + py * dy) / len2));
                best = Math.min(best, Math.hypot(px + t * dx, py + t * dy));
            }
            px = x;
            py = y;
        }
        return best;
    }
}
