// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.view;

import android.graphics.Point;

import com.zhidaoauto.map.sdk.open.abs.OnCameraChangeListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapStyleListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapViewVisualAngleChangeListener;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.camera.CameraUpdate;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MultiPointOverlay;
import com.zhidaoauto.map.sdk.open.marker.MultiPointOverlayOptions;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera, settings and overlays of one map view. The projection is plain Web-Mercator with 256
 * pixel tiles: the camera centre sits in the middle of the view (1080x720 while not laid out).
 */
public class MapAutoViewHelper {
    private static final float MAX_ZOOM = 20f;

    private final MapAutoView view;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<String> thickLineIds = new ArrayList<>();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private LonLatPoint center = new LonLatPoint(116.397, 39.909);
    private float zoom = 16f;
    private float rotation;
    private float dAngle;
    private int perspective;
    private int mapStyle;
    private int visualAngle = 1;
    private boolean zoomGesturesEnabled;
    private boolean scaleVRMode;
    private boolean myLocationEnabled;
    private boolean lockMode;
    private boolean touchPoiEnable;
    private boolean traffic;
    private boolean buildings = true;
    private boolean mapText = true;
    private float pointToCenterX = 0.5f;
    private float pointToCenterY = 0.5f;
    private int renderFps;
    private int drawFrameCount;

    public MapAutoViewHelper(MapAutoView view) {
        this.view = view;
    }

    /** Stores the style and tells the view's style listener. */
    public void setMapStyle(int style) {
        mapStyle = style;
        OnMapStyleListener l = view.getOnMapStyleListener();
        if (l != null) {
            l.onChangeMapStyle(style);
        }
    }

    /** Stores the visual angle code and tells the view's visual angle listener. */
    public void setMapViewVisualAngle(int code) {
        visualAngle = code;
        OnMapViewVisualAngleChangeListener l = view.getOnMapViewVisualAngleChangeListener();
        if (l != null) {
            l.onMapViewVisualAngleChange(code);
        }
    }

    /** Close sight (code 0) centred on the point. */
    public void setNearViewAnglePosition(LonLatPoint point, boolean animate) {
        visualAngle = 0;
        center = point;
        cameraChanged();
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
        cameraChanged();
    }

    public float getZoom() { return zoom; }

    public void setCenter(LonLatPoint point) {
        center = point;
        cameraChanged();
    }

    public LonLatPoint getCenter() { return center; }

    public void animateCamera(LonLatPoint point) {
        setCenter(point);
    }

    public void setMapViewRotation(float rotation) {
        this.rotation = rotation;
        cameraChanged();
    }

    /**
     * Centres on the bounds and takes the largest zoom at which they stay inside the view less
     * the padding (the larger of opposite paddings counts, as the bounds stay centred).
     */
    public void moveCamera(CameraUpdate update) {
        LonLatPoint sw = update.getBounds().getSouthWest();
        LonLatPoint ne = update.getBounds().getNorthEast();
        double x1 = mercX(sw.getLongitude());
        double x2 = mercX(ne.getLongitude());
        double y1 = mercY(ne.getLatitude());
        double y2 = mercY(sw.getLatitude());
        double w = Math.max(1, width() - 2 * Math.max(update.getLeft(), update.getRight()));
        double h = Math.max(1, height() - 2 * Math.max(update.getTop(), update.getBottom()));
        double z = Math.min(log2(w / (256 * (x2 - x1))), log2(h / (256 * (y2 - y1))));
        zoom = (float) Math.max(0, Math.min(MAX_ZOOM, z));
        center = new LonLatPoint(lonOf((x1 + x2) / 2), latOf((y1 + y2) / 2));
        cameraChanged();
    }

    /** Camera now; the D angle is its tilt, the rotation its bearing. */
    public CameraPosition getCameraPosition() {
        return new CameraPosition(center, zoom, dAngle, rotation);
    }

    /** Metres one pixel spans at the centre. */
    public float getScalePerPixel() {
        return (float) (156543.03392 * Math.cos(Math.toRadians(center.getLatitude())) / Math.pow(2, zoom));
    }

    public Point toScreenLocation(LonLatPoint p) {
        double s = worldSize();
        return new Point((int) Math.round((mercX(p.getLongitude()) - mercX(center.getLongitude())) * s + width() / 2.0),
                (int) Math.round((mercY(p.getLatitude()) - mercY(center.getLatitude())) * s + height() / 2.0));
    }

    public LonLatPoint fromScreenLocation(Point p) {
        double s = worldSize();
        return new LonLatPoint(lonOf(mercX(center.getLongitude()) + (p.x - width() / 2.0) / s),
                latOf(mercY(center.getLatitude()) + (p.y - height() / 2.0) / s));
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(fromScreenLocation(new Point(0, height())),
                fromScreenLocation(new Point(width(), 0)));
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public MultiPointOverlay addMarkers(MultiPointOverlayOptions options) {
        return new MultiPointOverlay(options);
    }

    public Polyline drawLine(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    public Polyline drawThickLine(PolylineOptions options) {
        Polyline line = drawLine(options);
        thickLineIds.add(line.getId());
        return line;
    }

    /** The line of that id drawn here and not cleared, or null. */
    public Polyline getPolyline(String id) {
        for (Polyline line : polylines) {
            if (line.getId().equals(id)) {
                return line;
            }
        }
        return null;
    }

    /** Whether the line of that id was drawn with drawThickLine. */
    public boolean isThickLine(String id) { return thickLineIds.contains(id); }

    /** Removes every marker and line added here. */
    public void clearPanel() {
        for (Marker marker : markers) {
            marker.remove();
        }
        for (Polyline line : polylines) {
            line.remove();
        }
        markers.clear();
        polylines.clear();
        thickLineIds.clear();
    }

    public void runOnDrawFrame() { drawFrameCount++; }

    public int getDrawFrameCount() { return drawFrameCount; }

    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }

    public int getMapStyle() { return mapStyle; }

    public int getMapViewVisualAngle() { return visualAngle; }

    public void setMapViewPerspective(int perspective) { this.perspective = perspective; }

    public int getMapViewPerspective() { return perspective; }

    public void setMapDAngle(float angle) { dAngle = angle; }

    public float getMapDAngle() { return dAngle; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }

    public void setScaleVRMode(boolean enabled) { scaleVRMode = enabled; }

    public boolean isScaleVRMode() { return scaleVRMode; }

    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; }

    public void setLockMode(boolean lock) { lockMode = lock; }

    public boolean getLockMode() { return lockMode; }

    public void setTouchPoiEnable(boolean enable) { touchPoiEnable = enable; }

    public boolean isTouchPoiEnable() { return touchPoiEnable; }

    public void setTraffic(boolean enable) { traffic = enable; }

    public boolean isTraffic() { return traffic; }

    public void showBuildings(boolean enable) { buildings = enable; }

    public boolean isShowBuildings() { return buildings; }

    public void showMapText(boolean enable) { mapText = enable; }

    public boolean isShowMapText() { return mapText; }

    /** Stored only; the projection keeps the centre in the middle of the view. */
    public void setPointToCenter(float x, float y) {
        pointToCenterX = x;
        pointToCenterY = y;
    }

    public float getPointToCenterX() { return pointToCenterX; }

    public float getPointToCenterY() { return pointToCenterY; }

    public void setRenderFps(int fps) { renderFps = fps; }

    public int getRenderFps() { return renderFps; }

    private void cameraChanged() {
        OnCameraChangeListener l = view.getOnCameraChangeListener();
        if (l != null) {
            l.onCameraChangeFinish(getCameraPosition());
        }
    }

    private int width() { return view.getWidth() > 0 ? view.getWidth() : 1080; }

    private int height() { return view.getHeight() > 0 ? view.getHeight() : 720; }

    /** Width of the whole world in pixels at the current zoom. */
    private double worldSize() { return 256 * Math.pow(2, zoom); }

    private static double log2(double v) { return Math.log(v) / Math.log(2); }

    /** Mercator x and y in 0..1 of the world, and back. */
    private static double mercX(double lon) { return (lon + 180) / 360; }

    private static double mercY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double lonOf(double x) { return x * 360 - 180; }

    private static double latOf(double y) { return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))); }
}
