// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.poyline;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * What a line looks like and where it runs. Each setter returns this.
 */
public class PolylineOptions {
    private boolean gps;
    private List<LonLatPoint> points = new ArrayList<>();
    private float lineWidth;
    private float zIndex;
    private int color;
    private boolean gradient;
    private List<Integer> colorValues;

    public PolylineOptions setGps(boolean gps) { this.gps = gps; return this; }

    public PolylineOptions lonLatPoints(List<LonLatPoint> points) { this.points = points; return this; }

    public PolylineOptions setLineWidth(float width) { lineWidth = width; return this; }

    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }

    public PolylineOptions setColor(int color) { this.color = color; return this; }

    public PolylineOptions useGradient(boolean gradient) { this.gradient = gradient; return this; }

    public PolylineOptions colorValues(List<Integer> values) { colorValues = values; return this; }

    public boolean isGps() { return gps; }

    public List<LonLatPoint> getPoints() { return points; }

    public float getLineWidth() { return lineWidth; }

    public float getZIndex() { return zIndex; }

    public int getColor() { return color; }

    public List<Integer> getColorValues() { return colorValues; }
}
