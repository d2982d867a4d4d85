// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.abs;

import com.zhidaoauto.map.sdk.open.camera.CameraPosition;

/** Told while the camera moves and when a move has finished. */
public interface OnCameraChangeListener {
    void onCameraChange(int eventType, int status);

    void onCameraChangeFinish(CameraPosition position);
}
