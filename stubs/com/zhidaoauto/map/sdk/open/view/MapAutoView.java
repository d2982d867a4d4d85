// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.view;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.zhidaoauto.map.sdk.open.abs.MapStatusListener;
import com.zhidaoauto.map.sdk.open.abs.OnCameraChangeListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapClickListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapLoadedListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapStyleListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapTouchListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapViewVisualAngleChangeListener;
import com.zhidaoauto.map.sdk.open.location.LocationClient;
import com.zhidaoauto.map.sdk.open.marker.OnMarkClickListener;
import com.zhidaoauto.map.sdk.open.tools.MapTools;

import java.util.HashMap;
import java.util.Map;

/**
 * The map view. It owns its helper and one location client, keeps its listeners and records the
 * last lifecycle call.
 */
public class MapAutoView extends FrameLayout {
    private final MapAutoViewHelper helper;
    private final LocationClient locationClient;
    private final Map<Integer, MapStatusListener> statusListeners = new HashMap<>();
    private OnMarkClickListener onMarkClickListener;
    private OnMapLoadedListener onMapLoadedListener;
    private OnMapTouchListener onMapTouchListener;
    private OnMapClickListener onMapClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMapStyleListener onMapStyleListener;
    private OnMapViewVisualAngleChangeListener onMapViewVisualAngleChangeListener;
    private String lifecycleState = "new";

    public MapAutoView(Context context) {
        super(context);
        helper = new MapAutoViewHelper(this);
        locationClient = new LocationClient(context);
        MapTools.INSTANCE.setMapView(this);
    }

    public MapAutoViewHelper getMapAutoViewHelper() { return helper; }

    public LocationClient getLocationClient() { return locationClient; }

    /** Fires onMapInit, then onMapLoaded. */
    public void onCreate(Bundle bundle) {
        lifecycleState = "created";
        if (onMapLoadedListener != null) {
            onMapLoadedListener.onMapInit();
            onMapLoadedListener.onMapLoaded();
        }
    }

    public void onResume() { lifecycleState = "resumed"; }

    public void onPause() { lifecycleState = "paused"; }

    public void onDestroy() { lifecycleState = "destroyed"; }

    public void onSaveInstanceState(Bundle bundle) { lifecycleState = "saved"; }

    /** "new", "created", "resumed", "paused", "saved" or "destroyed": the last lifecycle call. */
    public String getLifecycleState() { return lifecycleState; }

    /** Hands the event to the touch listener; a finger lifted is a click at the point under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onMapTouchListener != null) {
            onMapTouchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && onMapClickListener != null) {
            Point point = new Point((int) event.getX(), (int) event.getY());
            onMapClickListener.onMapClick(helper.fromScreenLocation(point));
        }
        return true;
    }

    public void registerListener(MapStatusListener listener, int type) { statusListeners.put(type, listener); }

    public void setOnMarkClickListener(OnMarkClickListener l) { onMarkClickListener = l; }

    public OnMarkClickListener getOnMarkClickListener() { return onMarkClickListener; }

    public void setOnMapLoadedListener(OnMapLoadedListener l) { onMapLoadedListener = l; }

    public void setOnMapTouchListener(OnMapTouchListener l) { onMapTouchListener = l; }

    public void setOnMapClickListener(OnMapClickListener l) { onMapClickListener = l; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { onCameraChangeListener = l; }

    public OnCameraChangeListener getOnCameraChangeListener() { return onCameraChangeListener; }

    public void setOnMapStyleListener(OnMapStyleListener l) { onMapStyleListener = l; }

    public OnMapStyleListener getOnMapStyleListener() { return onMapStyleListener; }

    public void setOnMapViewVisualAngleChangeListener(OnMapViewVisualAngleChangeListener l) {
        onMapViewVisualAngleChangeListener = l;
    }

    public OnMapViewVisualAngleChangeListener getOnMapViewVisualAngleChangeListener() {
        return onMapViewVisualAngleChangeListener;
    }
}
