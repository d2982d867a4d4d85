// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import android.graphics.Bitmap;
import android.view.View;

import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.abs.marker.InfoWindowAdapter;
import com.zhidaoauto.map.sdk.open.abs.marker.MarkerAnimationListener;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A marker on the map. Its look and position live in its MarkerOptions; setters write there.
 */
public class Marker {
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private final String id = "marker_" + COUNTER.incrementAndGet();
    private MarkerOptions options;
    private Object mObject;
    private OnInfoWindowClickListener infoWindowClickListener;
    private View infoWindowView;
    private boolean infoWindowShown;
    private boolean draggable;
    private boolean onTop;
    private boolean removed;
    private Animation animation;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getId() { return id; }

    public MarkerOptions getMarkeOptions() { return options; }

    public void setMarkerOptions(MarkerOptions options) { this.options = options; }

    public Object getMObject() { return mObject; }

    public void setMObject(Object object) { mObject = object; }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void remove() { removed = true; }

    public boolean isRemoved() { return removed; }

    /** Asks the info window adapter of MapAutoApi for the window view and marks it shown. */
    public void showInfoWindow() {
        InfoWindowAdapter adapter = MapAutoApi.INSTANCE.getInfoWindowAdapter();
        if (adapter != null) {
            infoWindowView = adapter.getInfoWindow(this);
        }
        infoWindowShown = true;
    }

    public void hideInfoWindow() { infoWindowShown = false; }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public void setInfoWindowView(View view) { infoWindowView = view; }

    public View getInfoWindowView() { return infoWindowView; }

    public void setMarkerInfoName(String name) { options.setMarkerInfoName(name); }

    public void setInfoWindowOffset(int x, int y) { options.setInfoWindowOffset(x, y); }

    public void setAnchorColor(String color) { options.anchorColor(color); }

    public void setAlpha(float alpha) { options.alpha(alpha); }

    public void setAnchor(float u, float v) { options.anchor(u, v); }

    public void setDraggable(boolean draggable) { this.draggable = draggable; }

    public void setIcon(Bitmap icon) { options.markerIcon(new BitmapDescriptor(icon)); }

    public void setIcon(View view) { options.markerIcon(BitmapDescriptorFactory.INSTANCE.fromView(view)); }

    public void setIcons(ArrayList<BitmapDescriptor> icons) { options.icons(icons); }

    public void setPeriod(int period) { options.period(period); }

    public void setPosition(LonLatPoint position) { options.position(position); }

    public LonLatPoint getPosition() { return options.getPosition(); }

    public void setRotateAngle(float angle) { options.rotateAngle(angle); }

    public void setSnippet(String snippet) { options.snippet(snippet); }

    public void setTitle(String title) { options.title(title); }

    public void setToTop() { onTop = true; }

    public void setVisible(boolean visible) { options.visible(visible); }

    public void setZIndex(int zIndex) { options.zIndex(zIndex); }

    public void setGps(boolean gps) { options.setGps(gps); }

    /** Uses a 3D model resource; the icon name on the options becomes "3d_" + res. */
    public void marker3DIcon(int res) { options.marker3DIcon(res); }

    public void setMarkerScaleAnimation(Animation animation) { this.animation = animation; }

    public void setTranslateAnimation(Animation animation) { this.animation = animation; }

    /** Runs the pending animation to its end at once: start, end state, end. */
    public void startAnimation() {
        Animation current = animation;
        animation = null;
        if (current == null) {
            return;
        }
        MarkerAnimationListener listener = current.getAnimationListener();
        if (listener != null) {
            listener.onAnimationStart(current);
        }
        current.applyEnd(this);
        if (listener != null) {
            listener.onAnimationEnd(current);
        }
    }

    /** Moves to the last point at once. */
    public void startSmooth(List<LonLatPoint> points, int duration) {
        if (!points.isEmpty()) {
            setPosition(points.get(points.size() - 1));
        }
    }

    /** Moves to the point at once. */
    public void addDynamicAnchorPostion(LonLatPoint point, long timestamp, int duration) {
        setPosition(point);
    }
}
