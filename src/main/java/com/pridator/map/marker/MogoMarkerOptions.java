/*
 * Mutable marker settings with chainable setters and plain getters. Each setter stores its values
 * and then calls changed(), which marks this Observable as changed and notifies every observer
 * synchronously on the calling thread before returning this. Getters have no side effects. A chain
 * therefore fires one notification per setter call, so options.position(1, 2).anchor(0.5f, 1f)
 * notifies twice.
 */
package com.pridator.map.marker;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.Observable;

/**
 * Settings of a marker. Every setter notifies the observers, so a marker made from these options
 * applies the change.
 */
public class MogoMarkerOptions extends Observable {
    /**
     * The list is kept by reference, so editing it after icons() is not seen by observers; only a
     * setter call notifies them.
     */
    private ArrayList<Bitmap> icons;
    private boolean gps;
    /**
     * Latitude and longitude start at 0, so options built without position() place the marker at
     * 0, 0.
     */
    private double latitude;
    private double longitude;
    // Anchor as fractions of the icon size, centred by default.
    private float u = 0.5f;
    private float v = 0.5f;
    /**
     * period and the other numeric fields that have no initialiser start at zero, and the object
     * fields start at null.
     */
    private int period;
    private boolean controlAngle;
    private float rotate;
    private boolean flat;
    /**
     * visible, scale and alpha start at true, 1 and 1, so a marker is shown unscaled and opaque
     * until these are changed.
     */
    private boolean visible = true;
    private boolean inifoWindowEnable;
    private float scale = 1f;
    private float alpha = 1f;
    private int offsetX;
    private int offsetY;
    private int zIndex;
    private String anchorColor;
    private boolean mode3D;
    private String resName;
    private int icon3DRes;
    private String title;
    private String snippet;
    private Bitmap icon;
    private View iconView;
    private boolean autoManager;
    private String owner;
    private Object object;

    /**
     * Leaves every field at its declared default; nothing is notified until the first setter runs.
     */
    public MogoMarkerOptions() {
    }

    /**
     * Tells the observers and returns this for chaining.
     */
    private MogoMarkerOptions changed() {
        // notifyObservers does nothing unless the changed flag is set, so without setChanged no
        // observer would hear of the change; notifyObservers then clears the flag again.
        setChanged();
        // Called without an argument, so observers receive null and must read the new state
        // through the getters.
        notifyObservers();
        return this;
    }

    public MogoMarkerOptions icons(ArrayList<Bitmap> icons) { this.icons = icons; return changed(); }

    public MogoMarkerOptions gps(boolean gps) { this.gps = gps; return changed(); }

    /**
     * Both coordinates are stored before the single notification, so observers never see a new
     * latitude paired with an old longitude.
     */
    public MogoMarkerOptions position(double lat, double lon) {
        this.latitude = lat;
        this.longitude = lon;
        return changed();
    }

    /**
     * u and v change together before one notification, as in position.
     */
    public MogoMarkerOptions anchor(float u, float v) {
        this.u = u;
        this.v = v;
        return changed();
    }

    public MogoMarkerOptions period(int period) { this.period = period; return changed(); }

    public MogoMarkerOptions controlAngle(boolean controlAngle) { this.controlAngle = controlAngle; return changed(); }

    public MogoMarkerOptions rotate(float rotate) { this.rotate = rotate; return changed(); }

    public MogoMarkerOptions flat(boolean flat) { this.flat = flat; return changed(); }

    public MogoMarkerOptions visible(boolean visible) { this.visible = visible; return changed(); }

    /**
     * Stored in the field inifoWindowEnable and read back through isInifoWindowEnable.
     */
    public MogoMarkerOptions infoWindowEnable(boolean enable) { this.inifoWindowEnable = enable; return changed(); }

    public MogoMarkerOptions scale(float scale) { this.scale = scale; return changed(); }

    public MogoMarkerOptions alpha(float alpha) { this.alpha = alpha; return changed(); }

    /**
     * Offset of the info window, in pixels.
     */
    public MogoMarkerOptions offset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return changed();
    }

    public MogoMarkerOptions zIndex(int zIndex) { this.zIndex = zIndex; return changed(); }

    public MogoMarkerOptions anchorColor(String anchorColor) { this.anchorColor = anchorColor; return changed(); }

    public MogoMarkerOptions use3DMode(boolean mode3D) { this.mode3D = mode3D; return changed(); }

    /**
     * A named icon resource; when set it wins over icon, iconView and icon3DRes.
     */
    public MogoMarkerOptions resName(String resName) { this.resName = resName; return changed(); }

    public MogoMarkerOptions icon3DRes(int icon3DRes) { this.icon3DRes = icon3DRes; return changed(); }

    public MogoMarkerOptions title(String title) { this.title = title; return changed(); }

    public MogoMarkerOptions snippet(String snippet) { this.snippet = snippet; return changed(); }

    public MogoMarkerOptions icon(Bitmap icon) { this.icon = icon; return changed(); }

    public MogoMarkerOptions iconView(View iconView) { this.iconView = iconView; return changed(); }

    /**
     * Whether the map keeps the marker under its manager name.
     */
    public MogoMarkerOptions autoManager(boolean autoManager) { this.autoManager = autoManager; return changed(); }

    public MogoMarkerOptions owner(String owner) { this.owner = owner; return changed(); }

    /**
     * Holds any caller object by reference; nothing in this class reads or copies it.
     */
    public MogoMarkerOptions object(Object object) { this.object = object; return changed(); }

    public ArrayList<Bitmap> getIcons() { return icons; }

    public boolean isGps() { return gps; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getU() { return u; }

    public float getV() { return v; }

    public int getPeriod() { return period; }

    public boolean isControlAngle() { return controlAngle; }

    public float getRotate() { return rotate; }

    public boolean isFlat() { return flat; }

    public boolean isVisible() { return visible; }

    public boolean isInifoWindowEnable() { return inifoWindowEnable; }

    public float getScale() { return scale; }

    public float getAlpha() { return alpha; }

    public int getOffsetX() { return offsetX; }

    public int getOffsetY() { return offsetY; }

    public int getzIndex() { return zIndex; }

    public String getAnchorColor() { return anchorColor; }

    public boolean is3DMode() { return mode3D; }

    public String getResName() { return resName; }

    public int getIcon3DRes() { return icon3DRes; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public Bitmap getIcon() { return icon; }

    public View getIconView() { return iconView; }

    public boolean isAutoManager() { return autoManager; }

    public String getOwner() { return owner; }

    public Object getObject() { return object; }
}
