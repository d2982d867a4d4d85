/*
 * Collects the settings for a polyline through chained setters, each storing its argument and
 * returning the same object, then exposes them through getters for whoever draws the line. Nothing
 * is validated or copied: the points and colorValues lists are kept by reference, so later changes
 * to those lists show through the getters.
 */
package com.pridator.map.overlay;

import com.pridator.eagle.core.data.map.MogoLatLng;

import java.util.List;

/**
 * Settings of a polyline. A positive width draws a thick line.
 */
public class MogoPolylineOptions {
    /**
     * Stays false unless gps(true) is called; the same name serves as setter with an argument and
     * getter without one.
     */
    private boolean gps;
    private List<MogoLatLng> points;
    /**
     * Left at 0.0 unless width is called, and no range is enforced, so negative values are stored
     * as given.
     */
    private float width;
    private float zIndex;
    private int color;
    private boolean gradient;
    /**
     * Null until colorValues is called; gradient and colorValues are set independently, so nothing
     * ties a non-null list to the gradient flag being true.
     */
    private List<Integer> colorValues;

    public MogoPolylineOptions gps(boolean gps) {
        this.gps = gps;
        return this;
    }

    public MogoPolylineOptions points(List<MogoLatLng> points) {
        this.points = points;
        return this;
    }

    public MogoPolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    public MogoPolylineOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MogoPolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public MogoPolylineOptions gradient(boolean gradient) {
        this.gradient = gradient;
        return this;
    }

    /**
     * Colours along the line, used when gradient is on.
     */
    public MogoPolylineOptions colorValues(List<Integer> colorValues) {
        this.colorValues = colorValues;
        return this;
    }

    /**
     * Whether the points are GPS (WGS-84) coordinates.
     */
    public boolean gps() {
        return gps;
    }

    public List<MogoLatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }

    public int getColor() {
        return color;
    }

    public boolean isGradient() {
        return gradient;
    }

    public List<Integer> getColorValues() {
        return colorValues;
    }
}
