// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import android.view.animation.Interpolator;

import com.zhidaoauto.map.sdk.open.abs.marker.MarkerAnimationListener;

/**
 * A marker animation. The stand-in does not animate: Marker.startAnimation applies the end state
 * at once.
 */
public abstract class Animation {
    private long duration;
    private MarkerAnimationListener listener;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setAnimationListener(MarkerAnimationListener listener) {
        this.listener = listener;
    }

    public MarkerAnimationListener getAnimationListener() {
        return listener;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** How far along the way the animation ends: 1 without an interpolator. */
    float endFraction() {
        return interpolator == null ? 1f : interpolator.getInterpolation(1f);
    }

    /** Puts the marker in the state the animation ends in. */
    abstract void applyEnd(Marker marker);
}
