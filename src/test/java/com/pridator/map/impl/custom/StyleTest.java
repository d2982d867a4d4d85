/*
 * Checks how the map controller and MapStyleController turn SDK style and visual-angle changes,
 * explicit mode requests and location fixes into UI modes and listener events. Each test builds a
 * map view through MapHost and keeps the SDK view helper to read the raw style and angle codes. It
 * registers one map listener and one style listener, and both append to events. Style-change
 * callbacks arrive through the main looper, so some tests idle it before asserting.
 * MapStyleController is a singleton; tearDown releases it and switches the OCH flag off again so
 * area state and the flag do not leak into the next test.
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pridator.commons.debug.DebugConfig;
import com.pridator.eagle.core.function.call.map.CallerMapStyleListenerManager;
import com.pridator.map.IMogoMapView;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.VisualAngleMode;
import com.zhidaoauto.map.sdk.open.abs.OnMapViewVisualAngleChangeListener;
import com.zhidaoauto.map.sdk.open.location.MogoLocation;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StyleTest {
    /**
     * Mode, angle and style events from both listeners, in arrival order.
     */
    private final List<Object> events = new ArrayList<>();
    private final IMogoMapListener listener = new IMogoMapListener() {
        @Override
        public void onMapVisualAngleChanged(VisualAngleMode mode) {
            events.add(mode);
        }

        @Override
        public void onMapModeChanged(EnumMapUI mode) {
            events.add(mode);
        }
    };
    /**
     * Receives the raw SDK style code, which lands in events next to the mode.
     */
    private final CallerMapStyleListenerManager.MapStyleListener styleListener = events::add;
    private MapAutoView sdkView;
    private MapAutoViewHelper helper;
    private IMogoMapUIController controller;

    @Before
    public void setUp() throws Exception {
        IMogoMapView view = MapHost.createdView(MapHost.builder());
        // The SDK view and its helper expose the raw style, perspective and angle codes that the
        // assertions compare.
        sdkView = (MapAutoView) view.getMapView();
        helper = sdkView.getMapAutoViewHelper();
        controller = view.getMap().getUIController();
        MogoMapListenerHandler.getInstance().addListener(listener);
        CallerMapStyleListenerManager.INSTANCE.addListener(styleListener);
    }

    @After
    public void tearDown() {
        MogoMapListenerHandler.getInstance().removeListener(listener);
        CallerMapStyleListenerManager.INSTANCE.removeListener(styleListener);
        MapStyleController.getInstance().release();
        DebugConfig.setOCHModule(false);
    }

    /** A map mode change sets SDK style 5 and reads back as VR; Night sets style 1 again. */
    @Test
    public void changeMapModeSwitchesToVr() {
        controller.changeMapMode(EnumMapUI.Type_VR);
        // The one call sets style 5, scale-VR mode and perspective 4.
        assertEquals(5, helper.getMapStyle());
        assertTrue(helper.isScaleVRMode());
        assertEquals(4, helper.getMapViewPerspective());
        assertEquals(EnumMapUI.Type_VR, controller.getCurrentUiMode());
        controller.changeMapMode(EnumMapUI.Type_Night);
        assertEquals(1, helper.getMapStyle());
        assertEquals(EnumMapUI.Type_Night, controller.getCurrentUiMode());
    }

    /** An SDK style change reaches both listeners on the main thread, once per new mode. */
    @Test
    public void styleChangeReachesListenersAfterIdle() {
        helper.setMapStyle(1);
        // Nothing arrives before the main looper runs.
        assertEquals(List.of(), events);
        MapHost.idle();
        // The map listener gets the mode before the style listener gets the raw code.
        assertEquals(List.of(EnumMapUI.Type_Night, 1), events);
        helper.setMapStyle(4);
        MapHost.idle();
        // Style 4 still reads as Night, so neither listener hears anything new.
        assertEquals(2, events.size());
        assertEquals(EnumMapUI.Type_Night, controller.getCurrentUiMode());
    }

    /** A visual angle change reaches the listener and is the current angle. */
    @Test
    public void visualAngleChange() {
        controller.changeMapVisualAngle(VisualAngleMode.MODE_LONG_SIGHT, null);
        // The long-sight mode is code 2 on the SDK side.
        assertEquals(2, helper.getMapViewVisualAngle());
        // Reported without idling, unlike a style change.
        assertEquals(List.of(VisualAngleMode.MODE_LONG_SIGHT), events);
        assertEquals(VisualAngleMode.MODE_LONG_SIGHT, controller.getCurrentMapVisualAngle());
    }

    /** Rule: SDK visual angle codes map up to 5; code 6 throws. */
    @Test
    public void visualAngleCodePastFiveThrows() {
        OnMapViewVisualAngleChangeListener sdkListener = sdkView.getOnMapViewVisualAngleChangeListener();
        // Calls the listener that the controller installed on the SDK view, as the SDK itself
        // would.
        sdkListener.onMapViewVisualAngleChange(5);
        assertEquals(VisualAngleMode.MAP_STYLE_VR_ANGLE_CROSS, controller.getCurrentMapVisualAngle());
        assertThrows(IllegalStateException.class, () -> sdkListener.onMapViewVisualAngleChange(6));
    }

    /** Fixes inside the ShunYi area switch to VR only once the 5 s first-fix gate has passed. */
    @Test
    public void vrAreaSwitchesAfterFirstFixGate() throws Exception {
        // A point inside the ShunYi area, passed with lon and lat keys.
        JSONObject fix = new JSONObject().put("lon", 116.73).put("lat", 40.19);
        controller.syncLocation2Map(fix);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        controller.syncLocation2Map(fix);
        // Four seconds after the first fix the gate is still closed and the style stays 0.
        assertEquals(0, helper.getMapStyle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.syncLocation2Map(fix);
        // At five seconds the same fix switches the style to 5.
        assertEquals(5, helper.getMapStyle());
        assertEquals(EnumMapUI.Type_VR, controller.getCurrentUiMode());
    }

    /** Rule: the controller reports only transitions, treats the box edge as outside, and is off in OCH. */
    @Test
    public void styleControllerTransitionsEdgesAndOchGate() {
        List<Boolean> changes = new ArrayList<>();
        MapStyleController styles = MapStyleController.getInstance();
        // Each row is latitude then longitude, matching location(lat, lon).
        for (double[] fix : new double[][]{{40.19, 116.73}, {40.20, 116.74}, {40.18728, 116.73},
                {40.19, 116.73}, {40.19, 116.74804}}) {
            styles.onLocationChanged(location(fix[0], fix[1]), changes::add);
        }
        // Five fixes give four reports: the second fix is still inside and reports nothing, while
        // the 40.18728 latitude and the 116.74804 longitude each count as outside and report
        // false.
        assertEquals(List.of(true, false, true, false), changes);
        DebugConfig.setOCHModule(true);
        // With OCH on, a fix inside the area adds no report.
        styles.onLocationChanged(location(40.19, 116.73), changes::add);
        assertEquals(4, changes.size());
    }

    /**
     * Builds a fix with only latitude and longitude set.
     */
    private static MogoLocation location(double lat, double lon) {
        MogoLocation location = new MogoLocation();
        location.setLat(lat);
        location.setLon(lon);
        return location;
    }
}
