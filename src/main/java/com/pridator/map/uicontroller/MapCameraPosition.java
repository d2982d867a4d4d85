/*
 * Immutable camera snapshot: the constructor fixes target, bearing, tilt and zoom in final fields
 * with no setters, and the getters only return them.
 */
package com.pridator.map.uicontroller;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * A camera state: target, bearing, tilt and zoom.
 */
public class MapCameraPosition {
    private final MogoLatLng target;
    private final float bearing;
    private final float tilt;
    private final float zoom;

    /**
     * No argument is checked, so a null target is stored as given and getTarget returns it.
     */
    public MapCameraPosition(MogoLatLng target, float bearing, float tilt, float zoom) {
        this.target = target;
        this.bearing = bearing;
        this.tilt = tilt;
        this.zoom = zoom;
    }

    public MogoLatLng getTarget() {
        return target;
    }

    public float getBearing() {
        return bearing;
    }

    public float getTilt() {
        return tilt;
    }

    public float getZoom() {
        return zoom;
    }
}
