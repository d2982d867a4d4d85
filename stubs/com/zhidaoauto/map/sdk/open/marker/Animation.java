// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import com.zhidaoauto.map.sdk.open.abs.marker.MarkerAnimationListener;

/**
 * A marker animation. The stand-in does not animate: Marker.startAnimation applies the end state
 * at once.
 */
public abstract class Animation {
    private long duration;
    private MarkerAnimationListener listener;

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

    /** Puts the marker in the state the animation ends in. */
    abstract void applyEnd(Marker marker);
}
