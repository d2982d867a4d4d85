// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.camera;

/**
 * A camera move: fit the bounds into the view less the padding in pixels.
 */
public class CameraUpdate {
    private final LatLngBounds bounds;
    private final int left;
    private final int right;
    private final int top;
    private final int bottom;

    public CameraUpdate(LatLngBounds bounds, int left, int right, int top, int bottom) {
        this.bounds = bounds;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public LatLngBounds getBounds() { return bounds; }

    public int getLeft() { return left; }

    public int getRight() { return right; }

    public int getTop() { return top; }

    public int getBottom() { return bottom; }
}
