/*
 * Describes the area of a POI search, passed to IMogoPoiSearch.setBound. Each of the three
 * constructors fixes the shape and fills only that shape's fields; the others keep their defaults
 * of null, 0 or false, so check getShape before reading them.
 */
package com.pridator.map.search.poisearch;

import com.pridator.eagle.core.data.map.MogoLatLng;

import java.util.List;

/**
 * The area of a POI search: a circle ("Bound"), a polygon ("Polygon") or a rectangle
 * ("Rectangle").
 */
public class MogoSearchBound {
    /**
     * Private, so outside code cannot name them; because Java interns string literals, a "Bound"
     * literal written elsewhere is the same object as BOUND_SHAPE.
     */
    private static final String BOUND_SHAPE = "Bound";
    private static final String POLYGON_SHAPE = "Polygon";
    private static final String RECTANGLE_SHAPE = "Rectangle";

    private final String shape;
    private MogoLatLng centerPoint;
    /**
     * Set only by the circle constructor, with no range check, so a 0 or negative radius is stored
     * as given.
     */
    private int radiusInMeters;
    private boolean distanceSort;
    private List<MogoLatLng> polyGonList;
    private MogoLatLng lowerLeft;
    private MogoLatLng upperRight;

    public MogoSearchBound(MogoLatLng center, int radiusInMeters, boolean distanceSort) {
        this.shape = BOUND_SHAPE;
        this.centerPoint = center;
        this.radiusInMeters = radiusInMeters;
        this.distanceSort = distanceSort;
    }

    public MogoSearchBound(List<MogoLatLng> polygon) {
        this.shape = POLYGON_SHAPE;
        this.polyGonList = polygon;
    }

    public MogoSearchBound(MogoLatLng lowerLeft, MogoLatLng upperRight) {
        this.shape = RECTANGLE_SHAPE;
        this.lowerLeft = lowerLeft;
        this.upperRight = upperRight;
    }

    /**
     * One of the shape literals, so it can be compared with ==.
     */
    public String getShape() {
        return shape;
    }

    public MogoLatLng getCenterPoint() {
        return centerPoint;
    }

    public int getRadiusInMeters() {
        return radiusInMeters;
    }

    public boolean isDistanceSort() {
        return distanceSort;
    }

    public List<MogoLatLng> getPolyGonList() {
        return polyGonList;
    }

    public MogoLatLng getLowerLeft() {
        return lowerLeft;
    }

    public MogoLatLng getUpperRight() {
        return upperRight;
    }
}
