package com.pridator.map;

/**
 * Gesture settings of a map.
 */
public interface IMogoUiSettings {

    void setZoomGesturesEnabled(boolean enabled);
}
