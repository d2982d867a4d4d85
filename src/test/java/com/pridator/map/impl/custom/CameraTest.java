/*
 * Robolectric tests for the map UI controller's camera calls. Each test builds and creates its own
 * map view through MapHost and drives it through the controller or the view. Results are checked
 * in two places: the controller's own read-backs, and the SDK view helper that records what
 * reached the SDK. The tests expect a start zoom of 16 and a window centre at CAR, which maps to
 * screen point (540, 360).
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.Rect;
import android.widget.TextView;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.IMogoMapView;
import com.pridator.map.uicontroller.CarCursorOption;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.pridator.map.uicontroller.MapControlResult;
import com.zhidaoauto.map.sdk.open.location.MyLocationStyle;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * invalidCoordinatesRefused expects the window centre to stay at this point when moves are
     * refused, and screenConversionAndDistance expects it on screen at (540, 360).
     */
    private static final MogoLatLng CAR = new MogoLatLng(39.909, 116.397);
    private IMogoMapView view;
    private IMogoMapUIController controller;
    private MapAutoViewHelper helper;

    @Before
    public void setUp() throws Exception {
        // The controller and the helper both come from this one view, so each controller call can
        // be checked against what the SDK helper recorded.
        view = MapHost.createdView(MapHost.builder());
        controller = view.getMap().getUIController();
        helper = ((MapAutoView) view.getMapView()).getMapAutoViewHelper();
    }

    /** Zoom steps one level in and out from 16, and a float zoom is set. */
    @Test
    public void zoomStepsAndLevel() {
        // Trace: 16 + 1 = 17, and two steps out then give 15. The float zoom 12 sets the level
        // directly instead of stepping.
        assertEquals(MapControlResult.SUCCESS, controller.changeZoom(true));
        assertEquals(17f, helper.getZoom(), 0f);
        controller.changeZoom(false);
        controller.changeZoom(false);
        assertEquals(15f, controller.getZoomLevel(), 0f);
        assertEquals(MapControlResult.SUCCESS, controller.changeZoom(12f));
        assertEquals(12f, helper.getZoom(), 0f);
    }

    /** Rule: zoom steps stop at 20 in and 7 out and cap at 19 and 8; VR refuses a float zoom. */
    @Test
    public void zoomLimitsAndVrBlock() {
        // The zoom is placed through the map rather than the controller, so only the stepping
        // calls are under test. At 20 a step in is refused with TARGET rather than applied.
        view.getMap().changeZoom(20f);
        assertEquals(MapControlResult.TARGET, controller.changeZoom(true));
        // From 19 a step in leaves the zoom at 19 instead of reaching 20.
        view.getMap().changeZoom(19f);
        controller.changeZoom(true);
        assertEquals(19f, helper.getZoom(), 0f);
        // At 6 a step out returns TARGET. From 7 a step out leaves the zoom at 8, as the assert
        // below requires.
        view.getMap().changeZoom(6f);
        assertEquals(MapControlResult.TARGET, controller.changeZoom(false));
        view.getMap().changeZoom(7f);
        controller.changeZoom(false);
        assertEquals(8f, helper.getZoom(), 0f);
        // The VR switch comes last so that the step checks run in the normal mode. In VR the float
        // zoom is refused with ERROR and the zoom stays 8.
        controller.changeMapMode(EnumMapUI.Type_VR);
        assertEquals(MapControlResult.ERROR, controller.changeZoom(12f));
        assertEquals(8f, helper.getZoom(), 0f);
    }

    /** Centre and bearing move the camera, read back as the camera position; centring unlocks the car. */
    @Test
    public void centreBearingAndCamera() {
        // Locking first means the final assert proves that moving the centre is what cleared the
        // lock.
        controller.recoverLockMode();
        view.moveToCenter(new MogoLatLng(40.0, 116.5));
        controller.changeBearing(45f);
        MapCameraPosition camera = controller.getMapCameraPosition();
        assertEquals(40.0, camera.getTarget().lat, 1e-9);
        assertEquals(116.5, camera.getTarget().lon, 1e-9);
        assertEquals(45f, camera.getBearing(), 0f);
        // Neither the move nor the bearing change touches the zoom, so it stays at the start value
        // of 16.
        assertEquals(16f, camera.getZoom(), 0f);
        assertFalse(controller.isCarLocked());
    }

    /** Rule: a zero latitude or longitude is not moved to; a null point has no distance. */
    @Test
    public void invalidCoordinatesRefused() {
        // One move goes through the controller and the other through the view, so both paths are
        // covered. Latitude 0 and longitude 0 are each refused, and the centre stays at CAR.
        controller.moveToCenter(new MogoLatLng(0, 116.5), true);
        view.moveToCenter(new MogoLatLng(40.0, 0));
        assertEquals(CAR.lat, controller.getWindowCenterLocation().lat, 1e-9);
        assertEquals(CAR.lon, controller.getWindowCenterLocation().lon, 1e-9);
        // Any exception passes; the test only requires that a null start point is not given a
        // distance.
        assertThrows(Exception.class, () -> controller.calculateLineDistance(null, CAR));
    }

    /** With the map locked, bounds keep the car centred and every point on screen. */
    @Test
    public void showBoundsKeepsCarCentred() {
        // Locking first is the precondition, because the bounds call with its last argument true
        // must keep the locked car centred.
        controller.recoverLockMode();
        MogoLatLng far = new MogoLatLng(39.95, 116.45);
        controller.showBounds("route", CAR, List.of(far), new Rect(20, 20, 20, 20), true);
        assertEquals(CAR.lat, controller.getWindowCenterLocation().lat, 1e-4);
        assertEquals(CAR.lon, controller.getWindowCenterLocation().lon, 1e-4);
        Point p = controller.getLocationPointInScreen(far);
        // far lies north and east of CAR, so on screen it must sit right of and above the centre
        // (540, 360) and inside the 20-pixel padding, with x up to 1060 and y from 20.
        assertTrue(p.x > 540 && p.x <= 1060 && p.y >= 20 && p.y < 360);
        assertTrue(controller.isCarLocked());
    }

    /** Screen and coordinate conversions invert each other; 0.001 degree latitude is about 111 m. */
    @Test
    public void screenConversionAndDistance() throws Exception {
        MogoLatLng point = new MogoLatLng(39.91, 116.4);
        // Round trip: the point goes to the screen and back, and must agree to within 1e-4
        // degrees.
        Point screen = controller.getLocationPointInScreen(point);
        MogoLatLng back = controller.getLocationMogoLatLngInScreen(screen);
        assertEquals(point.lat, back.lat, 1e-4);
        assertEquals(point.lon, back.lon, 1e-4);
        assertEquals(new Point(540, 360), controller.getLocationPointInScreen(CAR));
        // 39.910 - 39.909 = 0.001 degree of latitude at the same longitude. At about 111 km per
        // degree that is about 111 m, with 1 m allowed either way.
        assertEquals(111f, controller.calculateLineDistance(CAR, new MogoLatLng(39.910, 116.397)), 1f);
    }

    /** My-location icons, a cloned car cursor option, and lock mode reach the SDK. */
    @Test
    public void myLocationCarCursorAndLock() {
        controller.showMyLocation(true);
        MyLocationStyle style = helper.getMyLocationStyle();
        assertEquals(R.drawable.map_api_ic_current_location2, style.getMyLocationIconRes());
        controller.showMyLocation(new TextView(RuntimeEnvironment.getApplication()));
        assertNotNull(helper.getMyLocationStyle().getMyLocationIconBitmap());
        // The builder is kept and changed after build, to check that the option given to the
        // controller does not follow later builder changes.
        CarCursorOption.Builder cursor = new CarCursorOption.Builder().carCursorRes(R.drawable.marker_blue);
        controller.setCarCursorOption(cursor.build());
        assertEquals(R.drawable.marker_blue, helper.getMyLocationStyle().getMyLocationIconRes());
        cursor.carCursorRes(R.drawable.ic_amap_navi_cursor);
        // Showing the location again keeps the cursor icon marker_blue over both the default icon
        // and the builder's later change.
        controller.showMyLocation(true);
        assertEquals(R.drawable.marker_blue, helper.getMyLocationStyle().getMyLocationIconRes());
        controller.recoverLockMode();
        assertTrue(controller.isCarLocked() && helper.getLockMode());
        // loseLockMode undoes recoverLockMode on the controller side.
        controller.loseLockMode();
        assertFalse(controller.isCarLocked());
    }
}
