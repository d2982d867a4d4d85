// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs.marker;

import com.zhidaoauto.map.sdk.open.marker.Animation;

/** Told when a marker animation starts, ends or repeats. */
public interface MarkerAnimationListener {
    void onAnimationStart(Animation animation);

    void onAnimationEnd(Animation animation);

    void onAnimationRepeat(Animation animation);
}
