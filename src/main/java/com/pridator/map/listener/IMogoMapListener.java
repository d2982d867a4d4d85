/*
 * Callback contract for map events in which every method has an empty default, so an
 * implementation overrides only the events it needs and ignores the rest.
 */
package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.VisualAngleMode;

/**
 * Map events; implement only those needed.
 */
public interface IMogoMapListener {

    default void onMapLoaded() {
    }

    /**
     * The camera has settled at this state.
     */
    default void onMapChanged(MogoLatLng target, float zoom, float tilt, float bearing) {
    }

    default void onMapClick(MogoLatLng point) {
    }

    default void onTouch(MotionEvent event) {
    }

    default void onMapVisualAngleChanged(VisualAngleMode mode) {
    }

    default void onMapModeChanged(EnumMapUI mode) {
    }
}
