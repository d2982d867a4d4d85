package com.pridator.map;

import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.map.uicontroller.IMogoMapUIController;

import java.util.ArrayList;

import mogo.telematics.pad.MessagePad;

/**
 * The map drawn by a map view: markers, lines, layers and zoom.
 */
public interface IMogoMap {

    IMogoUiSettings getUiSettings();

    IMogoMapUIController getUIController();

    /**
     * Adds a marker; auto-managed markers are kept under managerName.
     */
    IMogoMarker addMarker(String managerName, MogoMarkerOptions options);

    /**
     * Moves the tracked objects, drawn as markers, in one batch.
     */
    void updateBatchMarkerPosition(ArrayList<MessagePad.TrackedObject> objects);

    /**
     * Adds a vehicle model and returns its marker id.
     */
    String addPreVehicleModel(int modelType, int modelId);

    void removeMarker(String id);

    ArrayList<IMogoMarker> addMarkers(String managerName, ArrayList<MogoMarkerOptions> options, boolean moveToCenter);

    void clear();

    void clear(boolean isKeepMyLocationOverlay);

    /**
     * Centres the map on the coordinate under the screen pixel.
     */
    void setPointToCenter(int x, int y);

    void setTouchPoiEnable(boolean touchPoiEnable);

    void setTrafficEnable(boolean enable);

    void showBuildings(boolean enabled);

    void showIndoorMap(boolean enable);

    void showMapText(boolean enable);

    void stopAnimation();

    /**
     * Metres per screen pixel.
     */
    float getScalePerPixel();

    void changeZoom(float zoom);

    float getZoomLevel();

    IMogoPolyline addPolyline(MogoPolylineOptions options);

    String getMapVersion();

    /**
     * Lane width of the road at the point, 0 when no road matches.
     */
    float getRoadWidth(double lon, double lat, float angle, boolean isGpsLocation, boolean isRTK);
}
