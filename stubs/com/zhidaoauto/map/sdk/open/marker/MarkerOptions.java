// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;

/**
 * What a marker looks like and where it is. Each setter returns this.
 */
public class MarkerOptions {
    private boolean gps;
    private LonLatPoint position;
    private float anchorU = 0.5f;
    private float anchorV = 1f;
    private ArrayList<BitmapDescriptor> icons = new ArrayList<>();
    private int period;
    private boolean controlAngle;
    private float rotateAngle;
    private boolean flat;
    private boolean visible = true;
    private boolean infoWindowEnable;
    private float scale = 1f;
    private float alpha = 1f;
    private int infoWindowOffsetX;
    private int infoWindowOffsetY;
    private int zIndex;
    private String anchorColor;
    private boolean vrEnable;
    private String markerIconName;
    private BitmapDescriptor markerIcon;
    private int marker3DIcon;
    private String title;
    private String snippet;
    private boolean vrIcon;
    private String markerInfoName;
    private String assInfo;

    public MarkerOptions setGps(boolean gps) { this.gps = gps; return this; }

    public MarkerOptions position(LonLatPoint position) { this.position = position; return this; }

    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public MarkerOptions icons(ArrayList<BitmapDescriptor> icons) { this.icons = icons; return this; }

    public MarkerOptions period(int period) { this.period = period; return this; }

    public MarkerOptions controlAngle(boolean controlAngle) { this.controlAngle = controlAngle; return this; }

    public MarkerOptions rotateAngle(float rotateAngle) { this.rotateAngle = rotateAngle; return this; }

    public MarkerOptions setFlat(boolean flat) { this.flat = flat; return this; }

    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }

    public MarkerOptions infoWindowEnable(boolean enable) { infoWindowEnable = enable; return this; }

    public MarkerOptions scale(float scale) { this.scale = scale; return this; }

    public MarkerOptions alpha(float alpha) { this.alpha = alpha; return this; }

    public MarkerOptions setInfoWindowOffset(int x, int y) {
        infoWindowOffsetX = x;
        infoWindowOffsetY = y;
        return this;
    }

    public MarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return this; }

    public MarkerOptions anchorColor(String anchorColor) { this.anchorColor = anchorColor; return this; }

    public MarkerOptions vrEnable(boolean vrEnable) { this.vrEnable = vrEnable; return this; }

    public MarkerOptions setMarkerIconName(String name) { markerIconName = name; return this; }

    public MarkerOptions markerIcon(BitmapDescriptor icon) { markerIcon = icon; return this; }

    /** Uses a 3D model resource; its icon name becomes "3d_" + res. */
    public MarkerOptions marker3DIcon(int res) {
        marker3DIcon = res;
        markerIconName = "3d_" + res;
        return this;
    }

    public MarkerOptions title(String title) { this.title = title; return this; }

    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }

    public MarkerOptions setVrIcon(boolean vrIcon) { this.vrIcon = vrIcon; return this; }

    public MarkerOptions setMarkerInfoName(String name) { markerInfoName = name; return this; }

    public boolean isGps() { return gps; }

    public LonLatPoint getPosition() { return position; }

    public ArrayList<BitmapDescriptor> getIcons() { return icons; }

    public int getPeriod() { return period; }

    public float getRotateAngle() { return rotateAngle; }

    public boolean isVisible() { return visible; }

    public float getScale() { return scale; }

    public float getAlpha() { return alpha; }

    public int getZIndex() { return zIndex; }

    public String getAnchorColor() { return anchorColor; }

    public String getMarkerIconName() { return markerIconName; }

    public BitmapDescriptor getMarkerIcon() { return markerIcon; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public boolean isVrIcon() { return vrIcon; }

    public String getMarkerInfoName() { return markerInfoName; }

    public String getAssInfo() { return assInfo; }
}
