// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs;

import android.view.MotionEvent;

/** Handed every touch event of the map view. */
public interface OnMapTouchListener {
    boolean onTouch(MotionEvent event);
}
