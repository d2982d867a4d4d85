// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.location;

import android.graphics.Bitmap;

/**
 * How the my-location icon is drawn. A resource icon and a bitmap icon replace each other.
 */
public class MyLocationStyle {
    private boolean displayAnimEnable = true;
    private int iconRes;
    private boolean iconVr;
    private Bitmap iconBitmap;
    private int locationType;
    private long interval;

    public MyLocationStyle setDisplayAnimEnable(boolean enable) {
        displayAnimEnable = enable;
        return this;
    }

    public MyLocationStyle myLocationIcon(int res) {
        return myLocationIcon(res, false);
    }

    /** A resource icon; vr marks it as the icon of the VR (3D) view. */
    public MyLocationStyle myLocationIcon(int res, boolean vr) {
        iconRes = res;
        iconVr = vr;
        iconBitmap = null;
        return this;
    }

    public MyLocationStyle myLocationIcon(Bitmap bitmap) {
        iconBitmap = bitmap;
        iconRes = 0;
        iconVr = false;
        return this;
    }

    public void setLocationType(int type) {
        locationType = type;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationIconRes() { return iconRes; }

    public Bitmap getMyLocationIconBitmap() { return iconBitmap; }
}
