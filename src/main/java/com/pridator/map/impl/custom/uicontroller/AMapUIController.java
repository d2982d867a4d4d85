/*
 * A process-wide singleton that forwards each IMogoMapUIController call to a delegate installed
 * through initClient. Until a delegate is set, or after release swaps in a fresh instance, setters
 * do nothing and getters return fixed defaults: MapControlResult.ERROR for zoom changes, 0 for
 * numbers, false for booleans and null for objects. getTileId is the one call that skips the
 * delegate and asks MapAutoApi directly. Callers should get the instance and call initClient
 * before relying on any result.
 */
package com.pridator.map.impl.custom.uicontroller;

import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.view.View;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.pridator.map.uicontroller.MapControlResult;
import com.pridator.map.uicontroller.VisualAngleMode;
import com.zhidaoauto.map.sdk.open.MapAutoApi;

import java.util.List;

import mogo.telematics.pad.MessagePad;

import org.json.JSONObject;

public class AMapUIController implements IMogoMapUIController {

    private static final String TAG = "AMapUIController";

    /**
     * Volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile AMapUIController sInstance = null;

    /**
     * The delegate that does all the real work; it is null until initClient, and a later
     * initClient call replaces it.
     */
    private IMogoMapUIController mClient;

    private AMapUIController() {
    }

    /**
     * The unlocked null check avoids taking the lock once an instance exists. The second check
     * inside the lock stops two threads that both saw null from creating two instances.
     */
    public static AMapUIController getInstance() {
        if (sInstance == null) {
            synchronized (AMapUIController.class) {
                if (sInstance == null) {
                    sInstance = new AMapUIController();
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces any earlier delegate; passing null brings back the default-returning behaviour.
     */
    public void initClient(IMogoMapUIController client) {
        this.mClient = client;
    }

    /**
     * Drops only the static reference. Holders of the old instance keep its delegate, while the
     * next getInstance builds a new instance with no delegate, which needs initClient again.
     */
    public synchronized void release() {
        sInstance = null;
    }

    @Override
    public void setTrafficEnabled(boolean enabled) {
        if (mClient != null) {
            mClient.setTrafficEnabled(enabled);
        }
    }

    @Override
    public MapControlResult changeZoom(boolean isZoomIn) {
        if (mClient != null) {
            return mClient.changeZoom(isZoomIn);
        }
        // Here ERROR means there is no delegate, and callers can't tell it apart from an ERROR
        // reported by the delegate.
        return MapControlResult.ERROR;
    }


    @Override
    public MapControlResult changeZoom(float zoom) {
        if (mClient != null) {
            return mClient.changeZoom(zoom);
        }
        return MapControlResult.ERROR;
    }

    @Override
    public void changeMapMode(EnumMapUI enumMapUI) {
        if (mClient != null) {
            mClient.changeMapMode(enumMapUI);
        }
    }

    @Override
    public void changeMapVisualAngle(VisualAngleMode mode, MogoLatLng point) {
        if (mClient != null) {
            mClient.changeMapVisualAngle(mode, point);
        }
    }

    @Override
    public VisualAngleMode getCurrentMapVisualAngle() {
        if (mClient != null) {
            return mClient.getCurrentMapVisualAngle();
        }
        // null means there is no delegate; callers must handle it before using the mode.
        return null;
    }

    @Override
    public void moveToCenter(MogoLatLng point, boolean needZoom) {
        if (mClient != null) {
            mClient.moveToCenter(point, needZoom);
        }
    }

    @Override
    public void showMyLocation(boolean isFollow) {
        if (mClient != null) {
            mClient.showMyLocation(isFollow);
        }
    }

    @Override
    public void showMyLocation(View myLocationView) {
        if (mClient != null) {
            mClient.showMyLocation(myLocationView);
        }
    }

    /**
     * Has an empty body, so calling it changes nothing.
     */
    public void emphasizeMyLocation() {

    }

    @Override
    public void recoverLockMode() {
        if (mClient != null) {
            mClient.recoverLockMode();
        }
    }

    @Override
    public void loseLockMode() {
        if (mClient != null) {
            mClient.loseLockMode();
        }
    }

    @Override
    public void setLockZoom(int zoom) {
        if (mClient != null) {
            mClient.setLockZoom(zoom);
        }
    }

    @Override
    public void displayOverview(Rect bounds) {
        if (mClient != null) {
            mClient.displayOverview(bounds);
        }
    }

    @Override
    public float getScalePerPixel() {
        if (mClient != null) {
            return mClient.getScalePerPixel();
        }
        // 0 when there is no delegate, so a caller that divides by this scale must guard against
        // it.
        return 0;
    }

    @Override
    public float getZoomLevel() {
        if (mClient != null) {
            return mClient.getZoomLevel();
        }
        return 0;
    }

    @Override
    public float getRoadWidth(double longitude, double latitude, float angle, boolean isGpsLocation, boolean isRTK) {
        if (mClient != null) {
            return mClient.getRoadWidth(longitude, latitude, angle, isGpsLocation, isRTK);
        }
        // 0 when there is no delegate, the same value as a zero width.
        return 0;
    }

    @Override
    public MogoLatLng getCameraNorthEastPosition() {
        if (mClient != null) {
            return mClient.getCameraNorthEastPosition();
        }
        return null;
    }

    @Override
    public MogoLatLng getCameraSouthWestPosition() {
        if (mClient != null) {
            return mClient.getCameraSouthWestPosition();
        }
        return null;
    }

    @Override
    public MogoLatLng getWindowCenterLocation() {
        if (mClient != null) {
            return mClient.getWindowCenterLocation();
        }
        return null;
    }

    @Override
    public void setPointToCenter(double x, double y) {
        if (mClient != null) {
            mClient.setPointToCenter(x, y);
        }
    }

    @Override
    public Point getLocationPointInScreen(MogoLatLng position) {
        if (mClient != null) {
            return mClient.getLocationPointInScreen(position);
        }
        return null;
    }

    @Override
    public MogoLatLng getLocationMogoLatLngInScreen(Point position) {
        if (mClient != null) {
            return mClient.getLocationMogoLatLngInScreen(position);
        }
        return null;
    }

    @Override
    public void setRenderFps(int fps) {
        if (mClient != null) {
            mClient.setRenderFps(fps);
        }
    }

    @Override
    public void showBounds(String tag, MogoLatLng carPosition, List<MogoLatLng> points, Rect padding, boolean isMapLock) {
        if (mClient != null) {
            mClient.showBounds(tag, carPosition, points, padding, isMapLock);
        }
    }

    @Override
    public void forceRender() {
        if (mClient != null) {
            mClient.forceRender();
        }
    }

    @Override
    public float calculateLineDistance(MogoLatLng from, MogoLatLng to) throws Exception {
        if (mClient != null) {
            return mClient.calculateLineDistance(from, to);
        }
        // With no delegate this returns 0 without throwing, which reads the same as the distance
        // between two equal points.
        return 0;
    }

    @Override
    public EnumMapUI getCurrentUiMode() {
        if (mClient != null) {
            return mClient.getCurrentUiMode();
        }
        return null;
    }

    @Override
    public void changeMyLocation(Location location) {
        if (mClient != null) {
            mClient.changeMyLocation(location);
        }
    }

    @Override
    public boolean isCarLocked() {
        if (mClient != null) {
            return mClient.isCarLocked();
        }
        // false when there is no delegate, so the car is reported as unlocked.
        return false;
    }

    @Override
    public void setCarCursorOption(CarCursorOption carOption) {
        if (mClient != null) {
            mClient.setCarCursorOption(carOption);
        }
    }

    @Override
    public MapCameraPosition getMapCameraPosition() {
        if (mClient != null) {
            return mClient.getMapCameraPosition();
        }
        return null;
    }

    @Override
    public void changeBearing(float bearing) {
        if (mClient != null) {
            mClient.changeBearing(bearing);
        }
    }

    @Override
	public void changeMapViewAngle(int viewAngle) {
        if (mClient != null) {
            mClient.changeMapViewAngle(viewAngle);
        }
    }

    @Override
    public void changeCurrentIcon(int iconResource) {
        if (mClient != null) {
            mClient.changeCurrentIcon(iconResource);
        }
    }

    @Override
    public long getTileId(double longitude, double latitude) {
        // Needs no delegate: the result comes straight from MapAutoApi with the fixed third
        // argument 13, so it works before initClient and after release.
        return MapAutoApi.INSTANCE.getTileID(longitude, latitude, 13);
    }

    @Override
    public int getSpeedLimmit(double longitude, double latitude, float direction) {
        if (mClient != null) {
            return mClient.getSpeedLimmit(longitude, latitude, direction);
        }
        // 0 when there is no delegate, which callers can't tell apart from a 0 the delegate
        // returns.
        return 0;
    }

    @Override
    public void rtkEnable(boolean enable) {
        if (mClient != null) {
            mClient.rtkEnable(enable);
        }
    }

    @Override
    public void syncLocation2Map(JSONObject localization) {
        if (mClient != null) {
            mClient.syncLocation2Map(localization);
        }
    }

    @Override
    public void syncLocation2Map(MessagePad.GnssInfo localization) {
        // This overload takes the location as a MessagePad.GnssInfo instead of JSON; both pass it
        // unchanged to the delegate.
        if (mClient != null) {
            mClient.syncLocation2Map(localization);
        }
    }

    @Override
    public void openVrMode(boolean gestureFlag) {
        if (mClient != null) {
            mClient.openVrMode(gestureFlag);
        }
    }

    @Override
    public double[] matchRoad(String requestId, double lon, double lat, double angle, boolean isGpsLocation, boolean isRTK) {
        if (mClient != null) {
            return mClient.matchRoad(requestId, lon, lat, angle, isGpsLocation, isRTK);
        }
        // Returns null, not an empty array, when there is no delegate, so check the result before
        // indexing it.
        return null;
    }

    @Override
    public String getMarkerInfoResName(String key) {
        if (mClient != null) {
            return mClient.getMarkerInfoResName(key);
        }
        return null;
    }

    @Override
    public void setMarkerInfoResName(String key, String val) {
        if (mClient != null) {
            mClient.setMarkerInfoResName(key, val);
        }
    }

    @Override
    public void clearRoadCacheById(String requestId) {
        if (mClient != null) {
            // Does nothing without a delegate; this class keeps no cache of its own.
            mClient.clearRoadCacheById(requestId);
        }

    }

    @Override
    public void setMapDAngle(final float angle) {
        if (mClient != null) {
            // Like every setter here, the value is not stored, so a delegate installed later by
            // initClient never receives earlier settings.
            mClient.setMapDAngle(angle);
        }
    }
}
