package com.pridator.map.marker.anim;

/**
 * Told when a marker animation starts and ends.
 */
public interface OnMarkerAnimationListener {
    void onAnimStart();

    void onAnimEnd();
}
