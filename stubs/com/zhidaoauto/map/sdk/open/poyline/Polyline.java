// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.poyline;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A line drawn on the map, set up from its options.
 */
public class Polyline {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final String id = "polyline_" + COUNTER.incrementAndGet();
    private List<LonLatPoint> points;
    private float width;
    private int color;
    private float zIndex;
    private boolean geodesic;
    private boolean dottedLine;
    private boolean visible = true;
    private float transparency;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        setOption(options);
    }

    public String getId() { return id; }

    public void remove() { removed = true; }

    public boolean isRemoved() { return removed; }

    public void setPoints(List<LonLatPoint> points) { this.points = points; }

    public List<LonLatPoint> getPoints() { return points; }

    public void setGeodesic(boolean geodesic) { this.geodesic = geodesic; }

    public boolean isGeodesic() { return geodesic; }

    public void setDottedLine(boolean dottedLine) { this.dottedLine = dottedLine; }

    public boolean isDottedLine() { return dottedLine; }

    public void setWidth(float width) { this.width = width; }

    public float getWidth() { return width; }

    public void setColor(int color) { this.color = color; }

    public int getColor() { return color; }

    public void setZIndex(float zIndex) { this.zIndex = zIndex; }

    public float getZIndex() { return zIndex; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isVisible() { return visible; }

    public void setTransparency(float transparency) { this.transparency = transparency; }

    /** Takes points, width, colour and z-index from the options. */
    public void setOption(PolylineOptions options) {
        points = options.getPoints();
        width = options.getLineWidth();
        color = options.getColor();
        zIndex = options.getZIndex();
    }
}
