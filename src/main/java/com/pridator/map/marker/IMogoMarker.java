/*
 * Contract of one marker on the map: removal, icon and position, info window, click handling,
 * animations, and 2D or 3D resources. Callers keep the IMogoMarker returned by the map and change
 * the marker through it. getMarker exposes the map SDK object behind the marker, and
 * getMogoMarkerOptions returns its MogoMarkerOptions.
 */
package com.pridator.map.marker;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.marker.anim.OnMarkerAnimationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A marker on the map. Setters do nothing once the marker is destroyed.
 */
public interface IMogoMarker {

    void destroy();

    void remove();

    void hideInfoWindow();

    void setAlpha(float alpha);

    void setAnchor(float anchorU, float anchorV);

    void setDraggable(boolean draggable);

    void setIcon(Bitmap icon);

    /**
     * Frames shown in turn, see setPeriod.
     */
    void setIcons(ArrayList<Bitmap> icons);

    void setInfoWindowEnable(boolean enable);

    void setMarkerOptions(MogoMarkerOptions options);

    void setObject(Object object);

    Object getObject();

    void setPeriod(int period);

    /**
     * Takes latitude before longitude, matching MogoMarkerOptions.position; swapping the two moves
     * the marker elsewhere without raising any error.
     */
    void setPosition(double lat, double lng);

    MogoLatLng getPosition();

    void setRotateAngle(float rotate);

    void setSnippet(String snippet);

    void setTitle(String title);

    void setToTop();

    void setVisible(boolean visible);

    void setZIndex(int zIndex);

    void showInfoWindow();

    String getMarkerAssInfo();

    void setOnMarkerClickListener(IMogoMarkerClickListener listener);

    IMogoMarkerClickListener getOnMarkerClickListener();

    void setInfoWindowAdapter(IMogoInfoWindowAdapter adapter);

    IMogoInfoWindowAdapter getInfoWindowAdapter();

    void setMarkerIconView(IMogoMarkerIconViewCreator creator);

    boolean isDestroyed();

    void setOwner(String owner);

    String getOwner();

    /**
     * Places the marker by a screen pixel Point rather than by coordinates.
     */
    void setPositionByPixels(Point point);

    /**
     * The marker of the map SDK behind this one.
     */
    Object getMarker();

    MogoMarkerOptions getMogoMarkerOptions();

    void startScaleAnimation(float fromX, float toX, float fromY, float toY, int duration, Interpolator interpolator);

    /**
     * The overload above, plus an OnMarkerAnimationListener for the animation's events.
     */
    void startScaleAnimation(float fromX, float toX, float fromY, float toY, int duration, Interpolator interpolator,
                             OnMarkerAnimationListener listener);

    /**
     * Here the duration is durationInMs, in milliseconds, and alpha is animated from fromAlpha to
     * toAlpha along with the scale.
     */
    void startScaleAnimationWithAlpha(float fromX, float toX, float fromY, float toY, float fromAlpha, float toAlpha,
                                      int durationInMs, Interpolator interpolator, OnMarkerAnimationListener listener);

    /**
     * duration is in seconds.
     */
    void startJumpAnimation(float jumpDistance, long duration, Interpolator interpolator, OnMarkerAnimationListener listener);

    /**
     * Moves along the points; duration is in seconds.
     */
    void startSmooth(List<MogoLatLng> points, int duration);

    /**
     * Takes the duration in milliseconds as a long, where startSmooth takes seconds; for example,
     * 2 seconds is 2 there and 2000 here.
     */
    void startSmoothInMs(List<MogoLatLng> points, long durationInMs);

    boolean isInfoWindowShowing();

    void setGps(boolean isGps);

    /**
     * Uses a 3D model resource and returns the icon name given to it.
     */
    String use3DResource(int resId);

    /**
     * Unlike use3DResource(int), this overload takes a file name and returns nothing.
     */
    void use3DResource(String fileName);

    void use2DResource(String fileName);

    void updateInfoWindowView(View view);

    void updateInfoWindowView(String viewResName);

    void setInfoWindowOffset(int offsetX, int offsetY);

    void addDynamicAnchorPosition(MogoLatLng point, float elevation, long time);

    String getMarkerResName();

    String getMarkerInfoResName();
}
