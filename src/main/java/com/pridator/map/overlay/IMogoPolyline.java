/*
 * Declares what can be done to a line on the map: end it with destroy or remove, check
 * isDestroyed, and read or set its points and each drawing property through getter and setter
 * pairs. Transparency can only be set, not read back, and setOption hands over a whole
 * MogoPolylineOptions in one call.
 */
package com.pridator.map.overlay;

import com.pridator.eagle.core.data.map.MogoLatLng;

import java.util.List;

/**
 * A line drawn on the map.
 */
public interface IMogoPolyline {

    void destroy();

    boolean isDestroyed();

    void remove();

    String getId();

    void setPoints(List<MogoLatLng> points);

    List<MogoLatLng> getPoints();

    void setGeodesic(boolean geodesic);

    boolean isGeodesic();

    void setDottedLine(boolean dottedLine);

    boolean isDottedLine();

    void setWidth(float width);

    float getWidth();

    void setColor(int color);

    int getColor();

    void setZIndex(float zIndex);

    float getZIndex();

    void setVisible(boolean visible);

    boolean isVisible();

    void setTransparency(float transparency);

    void setOption(MogoPolylineOptions options);
}
