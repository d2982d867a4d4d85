// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.tools;

import android.graphics.Point;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;

/**
 * Screen and coordinate conversion on the map view created last.
 */
public final class MapTools {
    public static final MapTools INSTANCE = new MapTools();

    private MapAutoView mapView;

    private MapTools() {
    }

    /** Called by each new MapAutoView. */
    public void setMapView(MapAutoView mapView) {
        this.mapView = mapView;
    }

    public MapAutoView getMapView() {
        return mapView;
    }

    public LonLatPoint fromScreenLocation(Point point) {
        return mapView.getMapAutoViewHelper().fromScreenLocation(point);
    }

    public Point toScreenLocation(LonLatPoint point) {
        return mapView.getMapAutoViewHelper().toScreenLocation(point);
    }

    public VisibleRegion getVisibleRegion() {
        return mapView.getMapAutoViewHelper().getVisibleRegion();
    }
}
