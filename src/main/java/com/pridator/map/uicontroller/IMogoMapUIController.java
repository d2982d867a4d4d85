package com.pridator.map.uicontroller;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;

import com.pridator.eagle.core.data.map.MogoLatLng;

import java.util.List;

import mogo.telematics.pad.MessagePad;

import org.json.JSONObject;

/**
 * Camera, style, car cursor, location and road calls on a map view.
 */
public interface IMogoMapUIController {

    void setTrafficEnabled(boolean enabled);

    /**
     * Zooms one step in or out; TARGET when the limit is already reached.
     */
    MapControlResult changeZoom(boolean isZoomIn);

    MapControlResult changeZoom(float zoom);

    void changeMapMode(EnumMapUI enumMapUI);

    /**
     * Close sight needs the point to move to; other modes ignore it.
     */
    void changeMapVisualAngle(VisualAngleMode mode, MogoLatLng point);

    VisualAngleMode getCurrentMapVisualAngle();

    void moveToCenter(MogoLatLng point, boolean needZoom);

    void showMyLocation(boolean isFollow);

    void showMyLocation(View myLocationView);

    /**
     * Locks the camera on the car again.
     */
    void recoverLockMode();

    void loseLockMode();

    void setLockZoom(int zoom);

    void displayOverview(Rect bounds);

    float getScalePerPixel();

    float getZoomLevel();

    float getRoadWidth(double longitude, double latitude, float angle, boolean isGpsLocation, boolean isRTK);

    MogoLatLng getCameraNorthEastPosition();

    MogoLatLng getCameraSouthWestPosition();

    MogoLatLng getWindowCenterLocation();

    void setPointToCenter(double x, double y);

    Point getLocationPointInScreen(MogoLatLng position);

    MogoLatLng getLocationMogoLatLngInScreen(Point position);

    void setRenderFps(int fps);

    /**
     * Fits the camera to the car and the points, inside the padding.
     */
    void showBounds(String tag, MogoLatLng carPosition, List<MogoLatLng> points, Rect padding, boolean isMapLock);

    void forceRender();

    /**
     * Distance in metres; throws when a point is null.
     */
    float calculateLineDistance(MogoLatLng from, MogoLatLng to) throws Exception;

    EnumMapUI getCurrentUiMode();

    void changeMyLocation(Location location);

    boolean isCarLocked();

    void setCarCursorOption(CarCursorOption option);

    MapCameraPosition getMapCameraPosition();

    void changeBearing(float bearing);

    void changeMapViewAngle(int viewAngle);

    void changeCurrentIcon(int iconResource);

    long getTileId(double longitude, double latitude);

    int getSpeedLimmit(double longitude, double latitude, float direction);

    void rtkEnable(boolean enable);

    /**
     * Feeds an RTK fix given as JSON to the map.
     */
    void syncLocation2Map(JSONObject localization);

    void syncLocation2Map(MessagePad.GnssInfo localization);

    void openVrMode(boolean gestureFlag);

    /**
     * Matches the point to a road, cached per requestId; null when it does not match.
     */
    double[] matchRoad(String requestId, double lon, double lat, double angle, boolean isGpsLocation, boolean isRTK);

    String getMarkerInfoResName(String key);

    void setMarkerInfoResName(String key, String val);

    void clearRoadCacheById(String requestId);

    void setMapDAngle(float angle);
}
