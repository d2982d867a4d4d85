// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import com.zhidaoauto.map.sdk.open.data.MapDataApi;

import java.util.List;

/**
 * A search area: a circle ("Bound"), a polygon ("Polygon") or a rectangle ("Rectangle"). The
 * shape names are string literals, so callers may compare them with ==.
 */
public class SearchBound {
    private final String shape;
    private LonLatPoint center;
    private int range;
    private boolean distanceSort;
    private List<LonLatPoint> polyGonList;
    private LonLatPoint lowerLeft;
    private LonLatPoint upperRight;

    /** A circle of the given radius in metres. */
    public SearchBound(LonLatPoint center, int range, boolean distanceSort) {
        this.shape = "Bound";
        this.center = center;
        this.range = range;
        this.distanceSort = distanceSort;
    }

    public SearchBound(List<LonLatPoint> polygon) {
        this.shape = "Polygon";
        this.polyGonList = polygon;
    }

    public SearchBound(LonLatPoint lowerLeft, LonLatPoint upperRight) {
        this.shape = "Rectangle";
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
    }

    public String getShape() { return shape; }

    public LonLatPoint getCenter() { return center; }

    public int getRange() { return range; }

    public boolean isDistanceSort() { return distanceSort; }

    public List<LonLatPoint> getPolyGonList() { return polyGonList; }

    public LonLatPoint getLowerLeft() { return lowerLeft; }

    public LonLatPoint getUpperRight() { return upperRight; }

    /** Whether the point lies inside this area. */
    public boolean contains(LonLatPoint p) {
        double x = p.getLongitude(), y = p.getLatitude();
        if (shape == "Bound") {
            return MapDataApi.distance(center, p) <= range;
        } else if (shape == "Rectangle") {
            return x >= lowerLeft.getLongitude() && x <= upperRight.getLongitude()
                    && y >= lowerLeft.getLatitude() && y <= upperRight.getLatitude();
        }
        // Ray casting: count the polygon edges crossed by a ray from the point.
        boolean inside = false;
        for (int i = 0, j = polyGonList.size() - 1; i < polyGonList.size(); j = i++) {
            LonLatPoint a = polyGonList.get(i), b = polyGonList.get(j);
            if ((a.getLatitude() > y) != (b.getLatitude() > y)
                    && x < (b.getLongitude() - a.getLongitude()) * (y - a.getLatitude())
                    / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
