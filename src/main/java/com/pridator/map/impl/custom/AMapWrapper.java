/*
 * Adapts the IMogoMap interface onto the map SDK's view helper. Most map calls first run
 * checkAMap. It re-reads the helper from the MapAutoView and refreshes both the instance field and
 * the static copy returned by getAMap. A missing helper turns those calls into no-ops that return
 * null or 0. Marker and polyline options are converted through ObjectUtils, drawn by the SDK and
 * returned wrapped in AMapMarkerWrapper or AMapPolylineWrapper. Markers can also be registered
 * with MogoMarkersHandler under a manager name. Some calls go straight to the SDK singletons
 * MarkerHelper, MapAutoApi and MapDataApi without that check.
 */
package com.pridator.map.impl.custom;

import android.content.Context;
import android.graphics.Point;

import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoUiSettings;
import com.pridator.map.impl.custom.marker.AMapInfoWindowAdapter;
import com.pridator.map.impl.custom.marker.AMapMarkerWrapper;
import com.pridator.map.impl.custom.overlay.AMapPolylineWrapper;
import com.pridator.map.impl.custom.uicontroller.AMapUIController;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.data.MapDataApi;
import com.zhidaoauto.map.sdk.open.data.SinglePointRoadInfo;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerHelper;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MarkerSimpleData;
import com.zhidaoauto.map.sdk.open.marker.MultiPointOverlayOptions;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.MapTools;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.util.ArrayList;
import java.util.List;

import mogo.telematics.pad.MessagePad;

public class AMapWrapper implements IMogoMap {

    /**
     * Cached helper that checkAMap overwrites each time it runs, so read it only after that check
     * has passed.
     */
    private MapAutoViewHelper mAMap;
    private IMogoUiSettings mUiSettings;
    private MapAutoView mMapView;
    private IMogoMapUIController mUIcontroller;
    /**
     * Static copy of the last helper seen by any instance; with several wrappers it holds
     * whichever one constructed or checked most recently, and null if that check found no helper.
     */
    private static MapAutoViewHelper sAMap;

    /**
     * Installs the info window adapter on the SDK singleton and passes the UI controller to the
     * shared AMapUIController, so both take effect beyond this one wrapper.
     */
    public AMapWrapper(MapAutoViewHelper aMap,
                       MapAutoView mapView, IMogoMapUIController uicontroller) {
        CallerLogger.INSTANCE.i(TAG, "autoop--AMapWrapper: init" + this);
        this.mAMap = aMap;
        sAMap = aMap;
        this.mMapView = mapView;
        this.mUIcontroller = uicontroller;
        MapAutoApi.INSTANCE.setInfoWindowAdapter(new AMapInfoWindowAdapter());
        AMapUIController.getInstance().initClient(mUIcontroller);
    }

    public static MapAutoViewHelper getAMap() {
        return sAMap;
    }

    @Override
    public IMogoUiSettings getUiSettings() {
        if (!checkAMap()) {
            return null;
        }
        // The settings wrapper is built once, around the helper that is current at the first call;
        // a later helper change does not rebuild it.
        if (mUiSettings == null) {
            mUiSettings = new AMapUiSettingsWrapper(mAMap);
        }
        return mUiSettings;
    }

    @Override
    public IMogoMapUIController getUIController() {
        return mUIcontroller;
    }

    @Override
    public IMogoMarker addMarker(String managerName, MogoMarkerOptions options) {
        if (!checkAMap()) {
            return null;
        }
        MarkerOptions aMarkerOption = ObjectUtils.fromMogo(options);

        // A null conversion result aborts before anything is drawn on the map.
        if (aMarkerOption == null) {
            CallerLogger.INSTANCE.e(TAG, "marker参数为空");
            return null;
        }
        //地图返回的marker类型
        Marker aMapMarker = mAMap.addMarker(aMarkerOption);
        IMogoMarker mogoMarker = new AMapMarkerWrapper(aMapMarker, options);


        // Markers whose options are not auto-managed are returned but never registered with
        // MogoMarkersHandler, so tracking them is left to the caller.
        if (options.isAutoManager()) {
            MogoMarkersHandler.getInstance().add(managerName, mogoMarker);
        }
        return mogoMarker;
    }

    @Override
    public void updateBatchMarkerPosition(ArrayList<MessagePad.TrackedObject> options) {
        if (!checkAMap()) {
            return;
        }

        // Each tracked object is converted. A null conversion stops the loop, so objects after it
        // are not sent while those before it still are. The list goes to the SDK even when it is
        // empty.
        ArrayList<MarkerSimpleData> list = new ArrayList<>();
        for (MessagePad.TrackedObject mogoMarkerOptions : options) {
            MarkerSimpleData aMarkerOption = ObjectUtils.fromTrafficData(mogoMarkerOptions);
            if (aMarkerOption == null) {
                CallerLogger.INSTANCE.e(TAG, "marker参数为空");
                break;
            } else {
                list.add(aMarkerOption);
            }
        }
        MarkerHelper.INSTANCE.updateBatchMarkerPositon(list, false, 8, 0, 100);
    }

    @Override
    public String addPreVehicleModel(int modelType, int modelId) {
        // SDK exceptions are printed and turned into a null id; removeMarker below likewise prints
        // and swallows them.
        try {
            return MarkerHelper.INSTANCE.addPreVehicleModel(modelType, modelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void removeMarker(String id) {
        try {
            MarkerHelper.INSTANCE.removeMarker(id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public ArrayList<IMogoMarker> addMarkers(String managerName, ArrayList<MogoMarkerOptions> options, boolean moveToCenter) {
        if (!checkAMap()) {
            return null;
        }
        // Null or empty input returns null rather than an empty list, as does a batch in which no
        // option converts.
        if (options == null || options.isEmpty()) {
            return null;
        }
        //地图返回的marker类型
        ArrayList<Marker> aMapMarkers = new ArrayList<>();
        //转换后的marker参数
        ArrayList<MarkerOptions> aMarkerOptions = new ArrayList<>();
        //与转换后参数一一对应的原参数
        ArrayList<MogoMarkerOptions> sourceOptions = new ArrayList<>();

        //添加的结果数列
        ArrayList<IMogoMarker> markers = new ArrayList<>();

        // 封装添加参数
        for (MogoMarkerOptions option : options) {
            if (option == null) {
                continue;
            }
            MarkerOptions mo = ObjectUtils.fromMogo(option);
            if (mo == null) {
                continue;
            }
            // The two lists grow together, so index i of the converted options matches index i of
            // sourceOptions; null or unconvertible entries are skipped in both.
            aMarkerOptions.add(mo);
            sourceOptions.add(option);
        }
        if (aMarkerOptions.isEmpty()) {
            return null;
        }
        // All markers go to the SDK as one multi-point overlay with the blue marker drawable set
        // on it.
        MultiPointOverlayOptions pointOverlayOptions = new MultiPointOverlayOptions();
        pointOverlayOptions.setData(aMarkerOptions);
        pointOverlayOptions.setMarkerIcon(R.drawable.marker_blue);

        // Markers are rebuilt from the option list the SDK hands back, and wrapper i is paired
        // with sourceOptions.get(i), so this needs the SDK to return the options in the order they
        // were given.
        List<MarkerOptions> drawnOptions = mAMap.addMarkers(pointOverlayOptions).getOptions().getData();

        for (int i = 0; i < drawnOptions.size(); i++) {
            aMapMarkers.add(new Marker(drawnOptions.get(i)));
        }

        if (aMapMarkers == null || aMapMarkers.isEmpty()) {
            return null;
        }

        for (int i = 0; i < aMapMarkers.size(); i++) {
            Marker marker = aMapMarkers.get(i);
            if (marker != null) {
                IMogoMarker mogoMarker = new AMapMarkerWrapper(marker, sourceOptions.get(i));
                markers.add(mogoMarker);
            }
        }
        // Unlike addMarker, this ignores isAutoManager and always registers the whole batch under
        // managerName.
        MogoMarkersHandler.getInstance().add(managerName, markers);
        return markers;
    }

    @Override
    public void clear() {
        if (checkAMap()) {
            mAMap.clearPanel();
        }
    }

    @Override
    public void clear(boolean isKeepMyLocationOverlay) {
        if (checkAMap()) {
            mAMap.clearPanel();
        }

    }

    @Override
    public void setPointToCenter(int x, int y) {
        if (checkAMap()) {
            // x and y are screen pixels; the SDK converts them to a lon/lat point, which becomes
            // the new center.
            LonLatPoint point = MapTools.INSTANCE.fromScreenLocation(new Point(x, y));
            mAMap.setCenter(point);
        }
    }


    @Override
    public void setTouchPoiEnable(boolean touchPoiEnable) {
        if (checkAMap()) {
            mAMap.setTouchPoiEnable(touchPoiEnable);
        }
    }


    @Override
    public void setTrafficEnable(boolean enable) {
        if (checkAMap()) {
            mAMap.setTraffic(enable);
        }
    }

    @Override
    public void showBuildings(boolean enabled) {
        if (checkAMap()) {
            mAMap.showBuildings(enabled);
        }
    }

    @Override
    public void showIndoorMap(boolean enable) {
        if (checkAMap()) {
        }
    }

    @Override
    public void showMapText(boolean enable) {
        if (checkAMap()) {
            mAMap.showMapText(enable);
        }
    }


    @Override
    public void stopAnimation() {
        if (checkAMap()) {
        }
    }


    @Override
    public float getScalePerPixel() {
        if (checkAMap()) {
            return mAMap.getScalePerPixel();
        }
        return 0;
    }

    @Override
    public void changeZoom(float zoom) {

        CallerLogger.INSTANCE.d(TAG, "changeZoom : " + zoom);
        if (checkAMap()) {
            // The zoom is cut to an int, e.g. 15.7 becomes level 15, so fractional zoom levels are
            // dropped.
            mAMap.setZoom((int) zoom); // 当地图放大级别需要变化时调用
        }
    }

    @Override
    public float getZoomLevel() {
        if (checkAMap()) {
            // An SDK exception is reported as 0, the same as a missing helper, so callers cannot
            // tell the two cases apart.
            try {
                return mAMap.getZoom();
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }


    @Override
    public IMogoPolyline addPolyline(MogoPolylineOptions options) {
        if (checkAMap()) {
            PolylineOptions polylineOptions = ObjectUtils.fromMogo(options);
            CallerLogger.INSTANCE.d(TAG, "addPolyline :" + polylineOptions);
            if (polylineOptions == null) {
                return null;
            }
            Polyline polyline = null;
            // A positive line width selects the thick-line draw call; 0 or negative uses the plain
            // line call.
            if (polylineOptions.getLineWidth() > 0) {
                polyline = mAMap.drawThickLine(polylineOptions);
            } else {
                polyline = mAMap.drawLine(polylineOptions);
            }

            return new AMapPolylineWrapper(polyline, options);
        }
        return null;
    }

    @Override
    public String getMapVersion() {
        return MapAutoApi.INSTANCE.getSDKVersion();
    }

    /**
     * Besides checking, this refreshes mAMap and sAMap from the view on every call, so a helper
     * the view replaces is picked up, and sAMap becomes null when the view has none.
     */
    private boolean checkAMap() {
        mAMap = mMapView.getMapAutoViewHelper();
        sAMap = mAMap;
        if (mAMap == null) {
            CallerLogger.INSTANCE.e(TAG, "自研map实例为空，请检查");
            return false;
        }
        return true;
    }

    private Context getContext() {
        return mMapView.getContext();
    }


    static final String TAG = "AMapWrapper";

    @Override
    public float getRoadWidth(double lon,double lat, float angle, boolean isGpsLocation, boolean isRTK) {
        SinglePointRoadInfo roadInfo =  MapDataApi.INSTANCE.getSinglePointMatchRoad(lon, lat, angle, isGpsLocation, isRTK);
        if (roadInfo != null) {
            return roadInfo.getLaneWidth().floatValue();
        }
        return 0;
    }
}
