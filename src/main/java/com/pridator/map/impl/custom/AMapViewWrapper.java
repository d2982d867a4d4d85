/*
 * Adapts a zhidaoauto MapAutoView to the IMogoMapView and IMogoMapUIController interfaces, and
 * itself receives the SDK's location, load, touch, click, marker, camera, style and view-angle
 * callbacks. The constructor registers those callbacks and builds an AMapWrapper around the view's
 * helper. onMapLoaded then applies the view settings and the my-location style. Shared state
 * includes mCurrentUI, which is set from the SDK style callback and which many methods read to
 * skip work in VR, plus the current visual angle, the car cursor option and a per-id road-match
 * cache. SDK events are converted with ObjectUtils and passed on to MogoMapListenerHandler or the
 * Caller managers, some of them posted to the UI thread.
 */
package com.pridator.map.impl.custom;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.Trace;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.pridator.commons.debug.DebugConfig;
import com.pridator.eagle.core.data.config.HdMapBuildConfig;
import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.function.call.map.CallerLocationUpdaterManager;
import com.pridator.eagle.core.function.call.map.CallerMapDataCollectorManager;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;
import com.pridator.eagle.core.function.call.map.CallerMapStyleListenerManager;
import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.eagle.core.utilcode.mogo.storage.SharedPrefsMgr;
import com.pridator.eagle.core.utilcode.mogo.toast.TipToast;
import com.pridator.eagle.core.utilcode.util.GsonUtils;
import com.pridator.eagle.core.utilcode.util.UiThreadHandler;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapView;
import com.pridator.map.impl.custom.uicontroller.AMapUIController;
import com.pridator.map.impl.custom.utils.MogoMapUtils;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.impl.custom.utils.PointInterpolatorUtil;
import com.pridator.map.impl.custom.utils.ResIdCache;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.navi.MogoCarLocationChangedListenerRegister;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.pridator.map.uicontroller.MapControlResult;
import com.pridator.map.uicontroller.VisualAngleMode;
import com.zhidaoauto.map.sdk.open.abs.MapStatusListener;
import com.zhidaoauto.map.sdk.open.abs.OnCameraChangeListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapClickListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapLoadedListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapStyleListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapTouchListener;
import com.zhidaoauto.map.sdk.open.abs.OnMapViewVisualAngleChangeListener;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.camera.CameraUpdateFactory;
import com.zhidaoauto.map.sdk.open.camera.LatLngBounds;
import com.zhidaoauto.map.sdk.open.data.MapDataApi;
import com.zhidaoauto.map.sdk.open.data.SinglePointRoadInfo;
import com.zhidaoauto.map.sdk.open.location.LocationListener;
import com.zhidaoauto.map.sdk.open.location.MogoLocation;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.location.RTKAutopilotLocationBean;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptorFactory;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.OnMarkClickListener;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.MapTools;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import mogo.telematics.pad.MessagePad;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 自研地图 view 实例
 */
public class AMapViewWrapper implements
        IMogoMapView,
        IMogoMapUIController,
        LocationListener,
        OnMapLoadedListener,
        MapStatusListener,
        OnCameraChangeListener,
        OnMapClickListener,
        OnMapTouchListener,
        OnMarkClickListener,
        OnMapStyleListener , MapStyleController.IMapStyleAutoChangedListener,
        OnMapViewVisualAngleChangeListener{
   private static final String TAG = "AMapViewWrapper";
    /**
     * Every SDK call goes through this view or its MapAutoViewHelper. Many methods first call
     * checkAMapView so that a missing helper turns the call into a no-op.
     */
    private final MapAutoView mMapView;
    /**
     * Created in the constructor after the listeners are attached. Zoom, scale-per-pixel and
     * road-width queries delegate to it.
     */
    private final IMogoMap mIMap;
    /**
     * Singleton fetched in initListeners and used only by onMarkClick.
     */
    private AMapMarkerClickHandler mMarkerClickHandler;
    /**
     * Shared fallback cursor. setCarCursorOption compares against it by identity, so this instance
     * is never destroyed.
     */
    private final CarCursorOption DEFAULT_OPTION = new CarCursorOption.Builder()
            .carCursorRes(R.drawable.map_api_ic_current_location2)
            .naviCursorRes(R.drawable.ic_amap_navi_cursor)
            .build();
    /**
     * Holds either DEFAULT_OPTION or a clone owned by this wrapper. That clone is destroyed when
     * setCarCursorOption replaces it.
     */
    private CarCursorOption mCarCursorOption = DEFAULT_OPTION;

    /**
     * Null until onChangeMapStyle first maps a style code. Until then, none of the VR checks in
     * this class block anything.
     */
    private EnumMapUI mCurrentUI;
    /**
     * Written both by the user path (changeMapVisualAngle) and by the SDK path
     * (onMapViewVisualAngleChange). The getter returns whichever wrote last.
     */
    private VisualAngleMode mVisualAngleMode = VisualAngleMode.MODE_MEDIUM_SIGHT;

    private int mLockZoom = 16;
    private long startTime;

    /**
     * Scratch value for changeZoom(boolean). It is recomputed from the live zoom on each call, not
     * accumulated across calls.
     */
    private float mDefaultZoomLevel = 16;
    /**
     * Written by recoverLockMode and loseLockMode. isCarLocked asks the SDK instead of reading
     * this flag.
     */
    private boolean mIsCarLocked = false;

    /**
     * Chooses which 2D style is requested when leaving VR, in onChangeMapStyle and
     * onStyleAutoChanged.
     */
    private boolean mIsLightStyle = false;

    /**
     * Set in onMapLoaded. onLocationChanged forwards fixes to MapStyleController only after this
     * is true.
     */
    private boolean mMapLoaded = false;
    /**
     * Together with mIsDelayed, limits how often fixes reach MapStyleController; the cycle is
     * traced in onLocationChanged.
     */
    private boolean mIsFirstLocated = true;
    private boolean mIsDelayed = false;

    /**
     * The order matters: the view is stored before initListeners uses it, and AMapWrapper is built
     * last, from the same view and its helper.
     */
    public AMapViewWrapper(MapAutoView mapView) {
        startTime = System.currentTimeMillis();
        CallerLogger.INSTANCE.i(TAG, "autoop--AMapViewWrapper: init");
        this.mMapView = mapView;

        initViews();
        initListeners();
        // The wrapper receives this object as its third argument, so it can reach back into the
        // view wrapper.
        mIMap = new AMapWrapper(mMapView.getMapAutoViewHelper(), mMapView, this);

    }

    private void initViews() {

    }

    /**
     * Applies zoom gestures, VR scale mode and the VR car icon. onMapLoaded calls it before
     * initMyLocation.
     */
    private void initMapView() {
        if (mMapView == null) {
            return;
        }
        MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
        if (mapAutoViewHelper != null) {
            mapAutoViewHelper.setZoomGesturesEnabled(true);
            mapAutoViewHelper.setScaleVRMode(true);

            // Location display animation is turned off only when a style already exists.
            if (mapAutoViewHelper.getMyLocationStyle() != null) {
                mapAutoViewHelper.getMyLocationStyle().setDisplayAnimEnable(false);
            }
            MyLocationStyle myLocationStyle = mapAutoViewHelper.getMyLocationStyle();
            // The icon comes from the build config, and true is passed as the second argument, as
            // changeCurrentIcon also does.
            mapAutoViewHelper.setMyLocationStyle(
                    myLocationStyle.myLocationIcon(
                            HdMapBuildConfig.currentCarVrIconRes,true));
        }
    }


    /**
     * Attaches this object to the view's marker, load, touch, click, location-client, camera,
     * style and visual-angle callbacks, and also registers it with the view under the codes 4, 2
     * and 8.
     */
    private void initListeners() {
        mMapView.setOnMarkClickListener(this);
        mMarkerClickHandler = AMapMarkerClickHandler.getInstance();
        mMapView.setOnMapLoadedListener(this);
        mMapView.setOnMapTouchListener(this);
        mMapView.setOnMapClickListener(this);
        mMapView.getLocationClient().registerListener(this);
        mMapView.registerListener(this, 4);
        mMapView.registerListener(this, 2);
        mMapView.registerListener(this, 8);

        mMapView.setOnCameraChangeListener(this);
        mMapView.setOnMapStyleListener(this);
        mMapView.setOnMapViewVisualAngleChangeListener(this);
        CallerLogger.INSTANCE
                .d(TAG, "styleop - initListeners - setOnMapStyleListener - view " + mMapView);
    }



    private Context getContext() {
        return mMapView.getContext();
    }


    @Override
    public View getMapView() {
        return this.mMapView;
    }


    @Override
    public IMogoMap getMap() {
        return this.mIMap;
    }

    /**
     * The lifecycle methods below forward the host's lifecycle to the SDK view and log it. Each
     * one does nothing when the view is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
            CallerLogger.INSTANCE.d(TAG, "map onCreate");
        }
    }

    @Override
    public void onResume() {

        if (mMapView != null) {
            mMapView.onResume();
            CallerLogger.INSTANCE.d(TAG, "map onResume");
        }
    }

    @Override
    public void onPause() {
        if (mMapView != null) {
            mMapView.onPause();
            CallerLogger.INSTANCE.d(TAG, "map onPause");
        }
    }

    /**
     * The view is destroyed first. Then the marker, load, touch, click, location and camera
     * listeners are detached so those callbacks stop reaching this wrapper.
     */
    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView.setOnMarkClickListener(null);
            mMapView.setOnMapLoadedListener(null);
            mMapView.setOnMapTouchListener(null);
            mMapView.setOnMapClickListener(null);
            mMapView.getLocationClient().unRegisterListener(this);
            mMapView.setOnCameraChangeListener(null);
            CallerLogger.INSTANCE.d(TAG, "map onDestroy");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
            CallerLogger.INSTANCE.d(TAG, "map onSaveInstanceState");
        }
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void setTrafficEnabled(boolean visible) {
        if(checkAMapView()) {
        }
    }

    /**
     * Steps the zoom by one level around the live zoom plus 0.5. It returns TARGET when already at
     * a limit, and SUCCESS otherwise.
     */
    @Override
    public MapControlResult changeZoom(boolean isZoomIn) {
        if (checkAMapView()) {
            // Example: a live zoom of 12.3 gives 12.8 here. Zooming in then yields 13.8, and
            // zooming out yields 11.8.
            mDefaultZoomLevel = getMap().getZoomLevel() + 0.5f;
            if (isZoomIn) {
                // A live zoom of 19.5 or more makes the sum at least 20, so zooming in returns
                // TARGET without changing the map.
                if (mDefaultZoomLevel >= 20.0f) {
                    return MapControlResult.TARGET;
                }
            } else {
                // A live zoom of 6.5 or less makes the sum at most 7, so zooming out returns
                // TARGET.
                if (mDefaultZoomLevel <= 7) {
                    return MapControlResult.TARGET;
                }
            }

            if (isZoomIn) {
                mDefaultZoomLevel = mDefaultZoomLevel + 1;
                // Clamp example: a live zoom of 18.8 gives 19.3 plus 1, which is 20.3, and that is
                // lowered to 19.
                if (mDefaultZoomLevel > 19.0f) {
                    mDefaultZoomLevel = 19.0f;
                }
            } else {
                mDefaultZoomLevel = mDefaultZoomLevel - 1;
                // Clamp example: a live zoom of 7.0 gives 7.5 minus 1, which is 6.5, and that is
                // raised to 8.
                if (mDefaultZoomLevel < 8) {
                    mDefaultZoomLevel = 8.0f;
                }
            }
            // The float overload's result (ERROR in VR) is not passed back. This method returns
            // SUCCESS whenever it gets this far, and also when the view check fails.
            changeZoom(mDefaultZoomLevel);
        }
        return MapControlResult.SUCCESS;
    }

    @Override
    public MapControlResult changeZoom(float zoom) {
        //目前VR模式暂不缩放
        if (mCurrentUI == EnumMapUI.Type_VR) {
            return MapControlResult.ERROR;
        }

        CallerLogger.INSTANCE.d(TAG, "changeZoom : " + zoom);
        // In debug builds the caller's stack trace is logged, to show who changed the zoom.
        if (DebugConfig.isDebug()) {
            CallerLogger.INSTANCE.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        // Delegates to AMapWrapper. This overload does no range check of its own.
        getMap().changeZoom(zoom);

        return MapControlResult.SUCCESS;
    }

    /**
     * Only requests a style from the SDK; mCurrentUI is set later, in onChangeMapStyle. VR maps to
     * code 5, Night to 1 and every other value to 0. onChangeMapStyle maps these same codes back.
     */
    @Override
    public void changeMapMode(EnumMapUI enumMapUI) {
        if (enumMapUI == null) {
            return;
        }
        CallerLogger.INSTANCE.d(TAG, "设置的样式 :" + enumMapUI);
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().setScaleVRMode(true);

            mMapView.getMapAutoViewHelper().setMapStyle(enumMapUI == EnumMapUI.Type_VR ? 5
                    : enumMapUI == EnumMapUI.Type_Night ? 1 : 0);
        }
    }

    /**
     * Close sight moves to a given position through setNearViewAnglePosition. Every other mode
     * passes its code to setMapViewVisualAngle.
     */
    @Override
    public void changeMapVisualAngle(VisualAngleMode mode,MogoLatLng mogoLatLng) {
        MapAutoViewHelper mapAutoViewHelper = mMapView.getMapAutoViewHelper();
        if (mapAutoViewHelper != null) {
            CallerLogger.INSTANCE.d(TAG, " 用户更改视距 currentThread : " + Thread.currentThread().getName());
            // The mode is stored before the close-sight null check. A close-sight call with a null
            // position therefore logs an error but still leaves MODE_CLOSE_SIGHT recorded.
            mVisualAngleMode = mode;
            if (mode == VisualAngleMode.MODE_CLOSE_SIGHT){
                if (mogoLatLng == null){
                   CallerLogger.INSTANCE.e(TAG,"切换地图近景需要传入要移动的经纬度数据");
                    return;
                }
                mapAutoViewHelper.setNearViewAnglePosition(new LonLatPoint(mogoLatLng.lon,mogoLatLng.lat),true);
            }else {
                mapAutoViewHelper.setMapViewVisualAngle(mode.getCode());
            }

        }
    }

    @Override
    public VisualAngleMode getCurrentMapVisualAngle() {
        return mVisualAngleMode;
    }


    @Override
    public void moveToCenter(MogoLatLng location) {
        moveToCenter(location, true);
    }

    /**
     * Logs an error and returns false when the view or its helper is missing. Callers use the
     * result to skip their SDK calls.
     */
    private boolean checkAMapView() {
        if (mMapView == null || mMapView.getMapAutoViewHelper() == null) {
            CallerLogger.INSTANCE.e(TAG, "自研mapView实例为空，请检查");
            return false;
        }
        return true;
    }

    /**
     * The zoom flag is not read; animateCamera receives only the target point.
     */
    @Override
    public void moveToCenter(MogoLatLng location, boolean zoom) {
        CallerLogger.INSTANCE.d(TAG, "move to center " + location);
        // A latitude or longitude of exactly 0 is treated as an invalid fix and rejected, as is a
        // null location.
        if (location == null || location.lat == 0 || location.lon == 0) {
            CallerLogger.INSTANCE.e(TAG, "latlng = null or is illegal");
            return;
        }

        if (DebugConfig.isDebug()) {
            CallerLogger.INSTANCE.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        // The car lock is released before the camera moves. In VR, loseLockMode returns early and
        // the lock is left as it is.
        loseLockMode();
        mMapView.getMapAutoViewHelper().animateCamera(new LonLatPoint(location.lon,location.lat));
    }

    /**
     * Does nothing in VR. Passing false re-applies the current style unchanged; only true sets the
     * icon from mCarCursorOption.
     */
    @Override
    public void showMyLocation(boolean isShow) {
        CallerLogger.INSTANCE.d(TAG, "showMyLocation1 " + isShow);
        //VR 模式不显示汽车图标
        if (mCurrentUI == EnumMapUI.Type_VR) {
            return;
        }
        if (checkAMapView()) {
            MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            if (isShow) {
                myLocationStyle.myLocationIcon(mCarCursorOption.getCarCursorRes());
            }
            mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
        }
    }

    /**
     * Renders the given view to a bitmap and uses it as the location icon. Unlike the boolean
     * overload, it has no VR check.
     */
    @Override
    public void showMyLocation(View view) {
        if (DebugConfig.isDebug()) {
            CallerLogger.INSTANCE.d(TAG, Log.getStackTraceString(new Throwable()));
        }
        if (checkAMapView()) {
            MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            myLocationStyle.myLocationIcon(BitmapDescriptorFactory.INSTANCE.convertViewToBitmap(view));
            mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
        }
    }


    /**
     * Enables my-location on the current style with location type 3 and a 1000 ms interval.
     * onMapLoaded calls it after initMapView.
     */
    public void initMyLocation() {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().setMyLocationEnabled(true);
            MyLocationStyle myLocationStyle = mMapView.getMapAutoViewHelper().getMyLocationStyle();
            myLocationStyle.setLocationType(3);
            myLocationStyle.interval(1000L);
            mMapView.getMapAutoViewHelper().setMyLocationStyle(myLocationStyle);
        }
    }

    /**
     * Turns the SDK lock on and records it in mIsCarLocked. Skipped in VR or when the view check
     * fails.
     */
    @Override
    public void recoverLockMode() {

        if (checkAMapView()) {
            if (mCurrentUI == EnumMapUI.Type_VR) {//VR 模式不需要处理锁车逻辑
                return;
            }
            CallerLogger.INSTANCE.d(TAG, "锁车");
            mMapView.getMapAutoViewHelper().setLockMode(true);
            mIsCarLocked = true;
        }
    }

    /**
     * Used by moveToCenter, and by showBounds when not locking, before they move the camera.
     * Skipped in VR.
     */
    @Override
    public void loseLockMode() {
        if (mCurrentUI == EnumMapUI.Type_VR) {//VR 模式不需要处理锁车逻辑
            return;
        }
        CallerLogger.INSTANCE.d(TAG, "解锁锁车");
        mMapView.getMapAutoViewHelper().setLockMode(false);
        mIsCarLocked = false;
    }

    @Override
    public void setLockZoom(int zoom) {
        this.mLockZoom = zoom;
    }

    @Override
    public void displayOverview(Rect bound) {

    }

    @Override
    public float getScalePerPixel() {
        return getMap().getScalePerPixel();
    }


    @Override
    public float getZoomLevel() {
        return getMap().getZoomLevel();
    }

    @Override
    public float getRoadWidth(double lon, double lat, float angle, boolean isGPS, boolean isRtk) {
        return getMap().getRoadWidth(lon, lat, angle, isGPS, isRtk);
    }

    /**
     * Both corner getters convert points from the MapTools visible region into MogoLatLng.
     */
    @Override
    public MogoLatLng getCameraNorthEastPosition() {
        return ObjectUtils.fromAMap(MapTools.INSTANCE.getVisibleRegion().getRightTopPoint());
    }

    /**
     * Any exception from the SDK or the conversion is printed, and the method returns null.
     */
    @Override
    public MogoLatLng getCameraSouthWestPosition() {
        try {
            return ObjectUtils.fromAMap(MapTools.INSTANCE.getVisibleRegion().getLeftBottomPoint());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads the helper's current center. Any failure yields null.
     */
    @Override
    public MogoLatLng getWindowCenterLocation() {
        try {
            return ObjectUtils.fromAMap(mMapView.getMapAutoViewHelper().getCenter());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Ignored in VR. The coordinates are narrowed from double to float for the SDK.
     */
    @Override
    public void setPointToCenter(double mapCenterX, double mapCenterY) {
        if (checkAMapView()) {
            if (mCurrentUI == EnumMapUI.Type_VR) {//VR 模式不设置中心点
                return;
            }
            CallerLogger.INSTANCE.d(TAG, "setPointToCenter x : " + mapCenterX + " y : " + mapCenterY);
            mMapView.getMapAutoViewHelper().setPointToCenter((float) mapCenterX, (float) mapCenterY);
        }
    }

    /**
     * Returns null when the view check fails or when the conversion throws.
     */
    @Override
    public Point getLocationPointInScreen(MogoLatLng location) {
        Point p = null;
        if (checkAMapView()) {
            try {
                p = MapTools.INSTANCE.toScreenLocation(ObjectUtils.fromMogo(location));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return p;
    }

    /**
     * The reverse of getLocationPointInScreen, with the same null result on failure.
     */
    @Override
    public MogoLatLng getLocationMogoLatLngInScreen(Point point) {
        MogoLatLng mogoLatLng = null;

        if (checkAMapView()) {
            try {
                mogoLatLng = ObjectUtils.fromAMap(MapTools.INSTANCE.fromScreenLocation(point));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mogoLatLng;
    }

    @Override
    public void setRenderFps(int fps) {
        if (checkAMapView()) {
            if (mMapView.getMapAutoViewHelper() != null) {
                mMapView.getMapAutoViewHelper().setRenderFps(fps);
                CallerLogger.INSTANCE.d(TAG, "设置刷新帧率 fps = " + fps);
            }
        }
    }


    /**
     * Fits the car position and the given points into the view, passing bound's left, right, top
     * and bottom to newLatLngBounds. Ignored in VR. isMapLock is also passed to MogoMapUtils when
     * it builds the bounds.
     */
    @Override
    public void showBounds(String tag, MogoLatLng carPosition, List<MogoLatLng> latLngList, Rect bound, boolean isMapLock) {
        if (!checkAMapView()) {
            return;
        }
        if (mCurrentUI == EnumMapUI.Type_VR) {
            CallerLogger.INSTANCE.w(TAG, "vr 模式下忽略该设置");
            return;
        }

        CallerLogger.INSTANCE.i(
                TAG,
                "showBounds : " + tag + " , " + carPosition.toString() + " , " + bound.toShortString() + " , " + isMapLock);
        // Errors from building the bounds or moving the camera are logged together with the
        // caller's tag, and the camera is left as it is.
        try {
            LatLngBounds latLngBounds = MogoMapUtils.getLatLngBounds(carPosition, latLngList, isMapLock);
            // 不锁车时先解锁
            if (!isMapLock) {
                // When isMapLock is false the lock is released first. With it true, the lock is
                // kept during the camera move.
                loseLockMode();
            }

            // The center is set to the car before moveCamera applies the bounds.
            mMapView.getMapAutoViewHelper().setCenter(ObjectUtils.fromMogo(carPosition));
            mMapView.getMapAutoViewHelper().moveCamera(CameraUpdateFactory.INSTANCE.newLatLngBounds(latLngBounds, bound.left, bound.right, bound.top, bound.bottom));
        } catch (Exception e) {
            CallerLogger.INSTANCE.e(TAG, "tag : " + tag + " error : " + e);
        }
    }

    /**
     * Asks the helper to draw a frame immediately.
     */
    @Override
    public void forceRender() {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().runOnDrawFrame();
        }
    }


    /**
     * A null endpoint throws a checked Exception instead of returning a value.
     */
    @Override
    public float calculateLineDistance(MogoLatLng from, MogoLatLng to) throws Exception {
        if (from == null || to == null) {
            throw new Exception("计算距离的点不能为 null");
        }
        return MogoMapUtils.calculateLineDistance(ObjectUtils.fromMogo(from), ObjectUtils.fromMogo(to));
    }

    @Override
    public EnumMapUI getCurrentUiMode() {
        return mCurrentUI;
    }

    @Override
    public void changeMyLocation(Location location) {
    }


    /**
     * Reads the lock state from the SDK, not from mIsCarLocked.
     */
    @Override
    public synchronized boolean isCarLocked() {
        return mMapView.getMapAutoViewHelper().getLockMode();
    }

    @Override
    public void setCarCursorOption(CarCursorOption carCursorOption) {
        // The VR return comes before anything else, so in VR the current option is kept and the
        // argument is not used.
        if (mCurrentUI == EnumMapUI.Type_VR) {//VR 模式不需要处理汽车图标逻辑
            return;
        }
        // Only an option this wrapper cloned is destroyed; the shared default never is.
        if (mCarCursorOption != null && mCarCursorOption != DEFAULT_OPTION) {
            mCarCursorOption.destroy();
        }
        if (carCursorOption != null) {
            try {
                // A clone is stored so the wrapper owns its copy. If cloning fails, the default is
                // used instead.
                mCarCursorOption = carCursorOption.clone();
            } catch (Exception e) {
                mCarCursorOption = DEFAULT_OPTION;
            }
        } else {
            mCarCursorOption = DEFAULT_OPTION;
        }
        if (!checkAMapView()) {
            return;
        }
        if (mMapView.getMapAutoViewHelper() == null) {
            return;
        }
        MyLocationStyle style = mMapView.getMapAutoViewHelper().getMyLocationStyle();
        // A live, non-recycled bitmap takes precedence over the resource id. A resource id of 0 is
        // skipped, and the icon then stays as it was.
        if (mCarCursorOption.getCarCursorBmp() != null && !mCarCursorOption.getCarCursorBmp().isRecycled()) {
            style.myLocationIcon(mCarCursorOption.getCarCursorBmp());
        } else if (mCarCursorOption.getCarCursorRes() != 0) {
            style.myLocationIcon(mCarCursorOption.getCarCursorRes());
        }
        mMapView.getMapAutoViewHelper().setMyLocationStyle(style);
    }

    /**
     * Converts the SDK camera position. Returns null when the view check fails.
     */
    @Override
    public MapCameraPosition getMapCameraPosition() {
        if (checkAMapView()) {
            CameraPosition cameraPosition = mMapView.getMapAutoViewHelper().getCameraPosition();
            return ObjectUtils.fromAMap(cameraPosition);
        }
        return null;
    }

    /**
     * The bearing is applied as the map view's rotation.
     */
    @Override
    public void changeBearing(float bearing) {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().setMapViewRotation(bearing);
        }
    }

    @Override
    public void changeMapViewAngle(int degree) {
        if (checkAMapView()) {

        }
    }

    @Override
    public void changeCurrentIcon(int resId) {
        if (checkAMapView()) {
            mMapView.getMapAutoViewHelper().getMyLocationStyle().myLocationIcon(resId, true);
        }
    }

    /**
     * Delegates to the AMapUIController singleton.
     */
    @Override
    public long getTileId(double lon, double lat) {
        return AMapUIController.getInstance().getTileId(lon, lat);
    }

    /**
     * Delegates to MapDataApi with the position and heading.
     */
    @Override
    public int getSpeedLimmit(double lon, double lat, float heading) {
        return MapDataApi.INSTANCE.getLimitSpeed(lon, lat, heading);
    }


    /**
     * Fans each SDK fix out to several consumers. The map location listeners get it on the UI
     * thread, the car-location listener gets an android Location, shared preferences get the city
     * and coordinates, and MapStyleController gets a throttled subset once the map is loaded.
     */
    @Override
    public void onLocationChanged(@NotNull MogoLocation location) {
        // Converted once here, so the posted lambda uses this copy.
        com.pridator.eagle.core.data.map.MogoLocation lastLocation = ObjectUtils.fromLocation(location);

        UiThreadHandler.post(() -> CallerMapLocationListenerManager.INSTANCE.invokeMapLocationChangeListener(lastLocation));

        // Builds an android Location for the listener in MogoCarLocationChangedListenerRegister,
        // if one is set.
        Location carLocation = new Location(location.getProvider());
        carLocation.setAltitude(location.getAltitude());
        carLocation.setLatitude(location.getLat());
        carLocation.setLongitude(location.getLon());
        carLocation.setProvider(location.getProvider());
        carLocation.setAccuracy((float) location.getAcceleration());

        carLocation.setTime(location.getDuration());
        carLocation.setBearing((float) location.getHeading());
        carLocation.setSpeed((float) location.getSpeed());
        // Only positive latitudes are saved, so a zero fix does not overwrite the stored city code
        // and coordinates.
        if (location.getLat() > 0) {
            SharedPrefsMgr.getInstance(getMapView().getContext()).putString("location_city_code", location.getCityCode());
            SharedPrefsMgr.getInstance(getMapView().getContext()).putString("location_latitude", String.valueOf(location.getLat()));
            SharedPrefsMgr.getInstance(getMapView().getContext()).putString("location_longitude", String.valueOf(location.getLon()));
        }
        if (MogoCarLocationChangedListenerRegister.getInstance().getListener() != null)
            MogoCarLocationChangedListenerRegister.getInstance().getListener().onCarLocationChanged2(carLocation);

        if (checkAMapView() && mMapLoaded) {

            // The first fix after load sets mIsDelayed and starts a 5 s timer that clears
            // mIsFirstLocated. Fixes arriving meanwhile return here. The first fix after the timer
            // passes through and resets both flags, so the next fix starts another wait. With
            // fixes every second, about one fix per five seconds reaches MapStyleController.
            if (mIsFirstLocated) {
                if (!mIsDelayed) {
                    mIsDelayed = true;
                    //第一次定位后延时 5 秒，期间不做 VR 处理
                    UiThreadHandler.postDelayed(() -> {
                        mIsFirstLocated = false;
                    }, 5000);
                }
                return;
            }
            // Re-arms the wait for the next fix.
            mIsFirstLocated = true;
            mIsDelayed = false;

            CallerLogger.INSTANCE.d(TAG,"同步定位："+ GsonUtils.toJson(location));
            // The raw SDK location is passed along with this wrapper, which implements
            // IMapStyleAutoChangedListener.
            MapStyleController.getInstance().onLocationChanged(location,this);
        }
    }

    /**
     * Converts the clicked point and forwards it. A null point is passed to ObjectUtils as it is.
     */
    @Override
    public void onMapClick(@Nullable LonLatPoint lonLatPoint) {
        MogoMapListenerHandler.getInstance().onMapClick(ObjectUtils.fromAMap(lonLatPoint));
    }

    /**
     * The SDK's init event is forwarded to listeners as onMapLoaded. This class's own onMapLoaded
     * handles the SDK load event separately.
     */
    @Override
    public void onMapInit() {
        CallerLogger.INSTANCE.i(TAG, "autoop--onMapInit: ");
        MogoMapListenerHandler.getInstance().onMapLoaded();

    }

    /**
     * Marks the map loaded and reports the starting camera as a map change, so listeners get an
     * initial position. Then it applies the view settings and my-location.
     */
    @Override
    public void onMapLoaded() {
        CallerLogger.INSTANCE.i(TAG, "autoop--onMapLoaded: ");
        mMapLoaded = true;
        CameraPosition cameraPosition = mMapView.getMapAutoViewHelper().getCameraPosition();
        Trace.beginSection("timer.onCameraChangeFinish");
        MogoMapListenerHandler.getInstance().onMapChanged(ObjectUtils.fromAMap(cameraPosition.getTarget()),
                cameraPosition.getZoom(), cameraPosition.getTilt(), cameraPosition.getBearing());
        Trace.endSection();

        initMapView();
        initMyLocation();
    }

    /**
     * Forwards every event and always returns false.
     */
    @Override
    public boolean onTouch(@Nullable MotionEvent motionEvent) {
        MogoMapListenerHandler.getInstance().onTouch(motionEvent);
        return false;
    }

    @Override
    public void onMarkClick(@NotNull Marker markerInfo) {
        mMarkerClickHandler.handleMarkerClicked(markerInfo);
    }

    @Override
    public void onRoadLoaded(@Nullable String s) {
        CallerLogger.INSTANCE.i(TAG, "autoop--onMapLoaded: ");
    }

    @Override
    public void onMapStatusChanged(int type, int status) {

    }

    /**
     * Converts the SDK's mode code and notifies listeners. An unknown code throws from
     * getVisualAngleMode inside this callback.
     */
    @Override
    public void onMapViewVisualAngleChange(int mode) {
        CallerLogger.INSTANCE.d(TAG, " 地图自动更改视距 currentThread : " + Thread.currentThread().getName());
        mVisualAngleMode = getVisualAngleMode(mode);
        MogoMapListenerHandler.getInstance().onMapVisualAngleChanged(mVisualAngleMode);
    }

    /**
     * Codes 0 to 2 map to the sight modes and 3 to 5 to the VR angles. Any other code throws
     * IllegalStateException.
     */
    private VisualAngleMode getVisualAngleMode(int mode) {
        switch (mode) {
            case 0:
                return VisualAngleMode.MODE_CLOSE_SIGHT;
            case 1:
                return VisualAngleMode.MODE_MEDIUM_SIGHT;
            case 2:
                return VisualAngleMode.MODE_LONG_SIGHT;
            case 3:
                return VisualAngleMode.MAP_STYLE_VR_ANGLE_300;
            case 4:
                return VisualAngleMode.MAP_STYLE_VR_ANGLE_TOP;
            case 5:
                return VisualAngleMode.MAP_STYLE_VR_ANGLE_CROSS;
            default:
                throw new IllegalStateException("mode is unCorrect");
        }
    }


    @Override
    public void onCameraChange(int eventType, int status) {

    }

    /**
     * A null position is ignored. Otherwise it is reported as onMapChanged, just as onMapLoaded
     * reports the starting camera.
     */
    @Override
    public void onCameraChangeFinish(@Nullable CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            Trace.beginSection("timer.onCameraChangeFinish");
            MogoMapListenerHandler.getInstance().onMapChanged(ObjectUtils.fromAMap(cameraPosition.getTarget()),
                    cameraPosition.getZoom(), cameraPosition.getTilt(), cameraPosition.getBearing());
            Trace.endSection();

        }
    }

    @Override
    public void emphasizeMyLocation() {

    }

    /**
     * Maps the SDK style code to mCurrentUI and notifies listeners when the mode changes.
     */
    @Override
    public void onChangeMapStyle(int currentMapStyle) {
        EnumMapUI lastMapUI = mCurrentUI;

        //VR 模式 打开原生强制切换为驾驶模式
        CallerLogger.INSTANCE.d(TAG, "currentMapStyle = " + currentMapStyle);
        // Codes 0 and 3 map to Light, 1 and 4 to Night, and 5 to VR. Any other code leaves
        // mCurrentUI unchanged, so the check below treats it as no change.
        switch (currentMapStyle) {
            case 0:
            case 3:
                mCurrentUI = EnumMapUI.Type_Light;
                break;
            case 1:
            case 4:
                mCurrentUI = EnumMapUI.Type_Night;
                break;
            case 5:
                mCurrentUI = EnumMapUI.Type_VR;
                // The perspective is set on every VR report, even when mCurrentUI was already VR.
                change2CarUp();
                break;
            default:
                break;
        }
        // A repeated mode returns without notifying anyone.
        if (lastMapUI == mCurrentUI) {
            CallerLogger.INSTANCE.d(TAG, "currentUI is same as last = " + mCurrentUI);
            return;
        }

        // Leaving VR for Night while mIsLightStyle is true requests Light and returns. mCurrentUI
        // stays Night, and listeners are not told about that step.
        if (lastMapUI == EnumMapUI.Type_VR) {
            if (mCurrentUI != EnumMapUI.Type_Light) {
                if (mIsLightStyle) {
                    changeMapMode(EnumMapUI.Type_Light);
                    return;
                }
            }
        }

        //切换地图样式 之后回调栈记录
        CallerLogger.INSTANCE.d(TAG, Log.getStackTraceString(new Throwable()));
        if (mCurrentUI != null) {
            // Notified on the UI thread. The lambda reads the mCurrentUI field when it runs, while
            // currentMapStyle is the value captured at posting time.
            UiThreadHandler.post(() -> {
                try {
                    CallerLogger.INSTANCE.d(TAG, "currentUI = " + mCurrentUI);

                    MogoMapListenerHandler.getInstance().onMapModeChanged(mCurrentUI);

                    //回调自研地图的样式给到上层
                    CallerMapStyleListenerManager.INSTANCE.invokeMapStyleChange(currentMapStyle);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        }

    }

    /**
     * Called from onChangeMapStyle when the SDK reports the VR style.
     */
    private void change2CarUp() {

        mMapView.getMapAutoViewHelper().setMapViewPerspective(4);
    }


    /**
     * Only requests a style when it differs from the current one. Leaving VR picks Light or Night
     * from mIsLightStyle.
     */
    @Override
    public void onStyleAutoChanged(boolean isVrModel) {
        if (isVrModel) {
            if (mCurrentUI != EnumMapUI.Type_VR) {
                CallerLogger.INSTANCE.d(TAG, "自动切换为vr模式");
                changeMapMode(EnumMapUI.Type_VR);
            }
        } else {
            if (mCurrentUI == EnumMapUI.Type_VR) {
                CallerLogger.INSTANCE.d(TAG, "自动切换为2D模式");
                if (mIsLightStyle) {
                    changeMapMode(EnumMapUI.Type_Light);
                } else {
                    changeMapMode(EnumMapUI.Type_Night);
                }
            }
        }
    }

    /**
     * Starts false, so the first rtkEnable call selects RTK matching.
     */
    private boolean mRtkEnable = false;

    /**
     * Each call flips mRtkEnable regardless of enable, shows a toast naming the new matcher, and
     * passes the flipped value to the location client. Two calls return it to GPS.
     */
    @Override
    public void rtkEnable(boolean enable) {
        try {
            // 取反
            mRtkEnable = !mRtkEnable;
            TipToast.shortTip(mRtkEnable ? "已开启rtk道路匹配" : "已开启gps道路匹配");

            mMapView.getLocationClient().rtkEnable(mRtkEnable);
        } catch (Exception e) {
            CallerLogger.INSTANCE.e(TAG, "rtkEnable has exception : " + e);
        }
    }

    /**
     * rtk 定位，接收的是自动驾驶转成 json 格式的数据
     */
    @Override
    public void syncLocation2Map(JSONObject data) {
        // Without a view, the sample is dropped.
        if (!checkAMapView()) {
            return;
        }

        // 当传入为 null，停止使用 rtk定位数据
        if (data == null) {
            CallerLogger.INSTANCE.d(TAG, "停止使用rtk定位数据");
            return;
        }

        // Missing numeric keys default to -1. The time fields use optLong, which gives 0 when
        // missing.
        double lon = data.optDouble("lon", -1);
        double lat = data.optDouble("lat", -1);
        double alt = data.optDouble("alt", -1);
        double heading = data.optDouble("heading", -1);
        double acc = data.optDouble("acceleration", -1);
        double yaw = data.optDouble("yawRate", -1);
        double gnssSpeed = data.optDouble("speed", -1);
        long systemTime = data.optLong("systemTime");
        long satelliteTime = data.optLong("satelliteTime");

        // A missing longitude (-1) drops the whole sample.
        if (lon == -1) {
            return;
        }
        RTKAutopilotLocationBean locationBean = new RTKAutopilotLocationBean();
        locationBean.setYaw_rate(yaw);
        locationBean.setHeading(heading);
        locationBean.setAcceleration(acc);
        locationBean.setAlt(alt);
        locationBean.setSystemTime(systemTime);
        locationBean.setSatelliteTime(satelliteTime);
        locationBean.setLon(lon);
        locationBean.setGnss_speed((float) gnssSpeed);
        locationBean.setLat(lat);

        // The sample goes first to the SDK location client, then to the Caller location updater,
        // and finally marks the data collector initialised.
        mMapView.getLocationClient().updateRTKAutoPilotLocation(locationBean);
        CallerLocationUpdaterManager.INSTANCE.updateLocation(locationBean);
        CallerMapDataCollectorManager.INSTANCE.setIsInit();
    }

    /**
     * rtk 定位，接收的是自动驾驶 protobuf 类型的数据
     */
    @Override
    public void syncLocation2Map(MessagePad.GnssInfo gnssInfo) {
        if (!checkAMapView()) {
            return;
        }
        // A longitude of -1 drops the sample, as in the JSON overload. The time fields are cast to
        // long.
        if (gnssInfo.getLongitude() == -1) {
            return;
        }
        RTKAutopilotLocationBean locationBean = new RTKAutopilotLocationBean();
        locationBean.setYaw_rate(gnssInfo.getYawRate());
        locationBean.setHeading(gnssInfo.getHeading());
        locationBean.setAcceleration(gnssInfo.getAcceleration());
        locationBean.setAlt(gnssInfo.getAltitude());
        locationBean.setSystemTime((long) gnssInfo.getSystemTime());
        locationBean.setSatelliteTime((long) gnssInfo.getSatelliteTime());
        locationBean.setLon(gnssInfo.getLongitude());
        locationBean.setLat(gnssInfo.getLatitude());
        locationBean.setGnss_speed((float) gnssInfo.getGnssSpeed());
        // Same sinks, in the same order as the JSON overload.
        mMapView.getLocationClient().updateRTKAutoPilotLocation(locationBean);
        CallerLocationUpdaterManager.INSTANCE.updateLocation(locationBean);
        CallerMapDataCollectorManager.INSTANCE.setIsInit();
    }

    /**
     * Sets zoom gestures from enableZoom and requests style 5, the VR code changeMapMode also
     * uses. Any failure is printed.
     */
    @Override
    public void openVrMode(boolean enableZoom) {
        try {
            mMapView.getMapAutoViewHelper().setZoomGesturesEnabled(enableZoom);
            mMapView.getMapAutoViewHelper().setMapStyle(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Road cache keyed by caller id. Each entry holds a matched RoadCacheWrapper or the noCache
     * sentinel. Because this is a ConcurrentHashMap, a null id throws NullPointerException.
     */
    Map<String, RoadCacheWrapper> roadCacheMap = new ConcurrentHashMap<>();
    /**
     * Sentinel compared by identity. It marks an id whose next call must query the road again.
     */
    private final RoadCacheWrapper noCache = new RoadCacheWrapper(null);

    /**
     * After removal, the next matchRoad call for this id queries afresh.
     */
    @Override
    public void clearRoadCacheById(String id) {
        roadCacheMap.remove(id);
    }

    /**
     * The public entry point allows one retry by passing useCache as true.
     */
    @Override
    public double[] matchRoad(String id, double lon, double lat, double heading, boolean isRTKLocation, boolean isAutoPilotGpsLocation) {
        return matchRoad(id, lon, lat, heading, isRTKLocation, isAutoPilotGpsLocation, true);
    }


    /**
     * Matches a point to a road for the caller identified by id. roadCacheMap keeps a matched road
     * per id. The threshold is a quarter of the lane width. With laneWidth 3.5, quarterLaneWidth is
     * 0.875. If mapRoadInfo[2] is 0.5, the point is accepted and the road is cached. If it is 1.2,
     * the call returns null and leaves the cache alone. If it is 2.0, the id is marked noCache and
     * one fresh query is made. With useCache false on that retry, there are at most two road
     * queries per call.
     */
    private double[] matchRoad(String id, double lon, double lat, double heading, boolean isRTKLocation, boolean isAutoPilotGpsLocation, boolean useCache) {

        double[] wgs = {lon, lat};
        RoadCacheWrapper roadWrapper = roadCacheMap.get(id);
        double quarterLaneWidth = -1;

        // A cached real road is reused without a query. A missing entry or noCache triggers a
        // single-point road query, with the position and heading narrowed to float.
        if (roadWrapper == null || roadWrapper == noCache) {
            SinglePointRoadInfo singleRoad = MapDataApi.INSTANCE.getSinglePointMatchRoad((float) wgs[0], (float) wgs[1], (float) heading, isRTKLocation, isAutoPilotGpsLocation);
            if (singleRoad != null && singleRoad.getCoords() != null && !singleRoad.getCoords().isEmpty()) {
                roadWrapper = new RoadCacheWrapper(singleRoad.getCoords());
                roadWrapper.setLaneWidth(singleRoad.getLaneWidth());
            }
        }
        // When nothing usable was found, the id is marked noCache, so the next call queries again.
        if (roadWrapper == null || roadWrapper.getRoad() == null || roadWrapper.getRoad().isEmpty()) {
            roadCacheMap.put(id, noCache);
            return null;
        }
        quarterLaneWidth = roadWrapper.getLaneWidth() / 4.0f;
        // mergeToRoad measures the point against the road polyline. Index 2 of its result is the
        // value compared with the thresholds below.
        double[] mapRoadInfo = PointInterpolatorUtil.mergeToRoad(wgs[0], wgs[1], roadWrapper.getRoad());
        // If the lane width is 0 or unknown, quarterLaneWidth is not positive and this branch can
        // never accept. Then a value above quarterLaneWidth and below 1.5 returns null without
        // caching.
        if (quarterLaneWidth > 0 && mapRoadInfo[2] > 0 && mapRoadInfo[2] <= quarterLaneWidth) {
            roadCacheMap.put(id, roadWrapper);
            return mapRoadInfo;
        } else if (mapRoadInfo[2] > quarterLaneWidth && (mapRoadInfo[2]) < 1.5) {
            // laneWidth 取不到数据，预留的匹配误差
            return null;
        } else {
            // Reached when index 2 is 0 or less, or when it is at least 1.5 and above
            // quarterLaneWidth. The cached road is dropped, and the retry finds noCache and
            // queries again.
            roadCacheMap.put(id, noCache);
            if (useCache) {//请求匹配失败，在发送一次请求进行匹配，正常正常情况下，只会请求两次
                return matchRoad(id, lon, lat, heading, isRTKLocation, isAutoPilotGpsLocation, false);
            }
            return null;
        }

    }


    /**
     * Both resource-name methods delegate to the static ResIdCache.
     */
    @Override
    public String getMarkerInfoResName(String iconStr){
        return ResIdCache.getVal(iconStr);
    }

    @Override
    public void setMarkerInfoResName(String iconStr, String resName){
        ResIdCache.putVal(iconStr,resName);
    }

    /**
     * Passed straight to the helper, with no view check.
     */
    @Override
    public void setMapDAngle(float angle) {
        mMapView.getMapAutoViewHelper().setMapDAngle(angle);
    }
}
