/*
 * Robolectric tests of the map view created by the ARouter-loaded builder. They cover lifecycle
 * calls reaching the SDK view, SDK events reaching listeners on MogoMapListenerHandler, and the
 * shared AMapUIController before and after a view exists. One anonymous listener turns each
 * callback into a string in events, so a test can check the exact order of callbacks as a list.
 * setUp adds the listener before creating the view, and tearDown removes it from the singleton
 * handler along with the car_icon entry of the static ResIdCache.
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.MotionEvent;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapApiBuilder;
import com.pridator.map.IMogoMapView;
import com.pridator.map.impl.custom.uicontroller.AMapUIController;
import com.pridator.map.impl.custom.utils.ResIdCache;
import com.pridator.map.listener.IMogoMapListener;
import com.pridator.map.listener.MogoMapListenerHandler;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.pridator.map.uicontroller.MapControlResult;
import com.zhidaoauto.map.sdk.open.MapAutoApi;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapViewTest {
    private final List<String> events = new ArrayList<>();
    private final IMogoMapListener listener = new IMogoMapListener() {
        @Override
        public void onMapLoaded() {
            events.add("loaded");
        }

        @Override
        public void onMapChanged(MogoLatLng target, float zoom, float tilt, float bearing) {
            events.add("changed " + bearing);
        }

        @Override
        public void onMapClick(MogoLatLng point) {
            // Coordinates are rounded to thousandths of a degree, so 39.909 becomes 39909 and
            // small float error in the click point does not break the string compare.
            events.add("click " + Math.round(point.lat * 1000) + "," + Math.round(point.lon * 1000));
        }

        @Override
        public void onTouch(MotionEvent event) {
            events.add("touch " + event.getAction());
        }
    };
    private IMogoMapApiBuilder builder;
    private IMogoMapView view;
    private MapAutoView sdkView;
    private MapAutoViewHelper helper;

    @Before
    public void setUp() throws Exception {
        // The loaded event arrives while setUp creates the view, so the listener must already be
        // registered to catch it.
        MogoMapListenerHandler.getInstance().addListener(listener);
        builder = MapHost.builder();
        view = MapHost.createdView(builder);
        sdkView = (MapAutoView) view.getMapView();
        helper = sdkView.getMapAutoViewHelper();
    }

    @After
    public void tearDown() {
        MogoMapListenerHandler.getInstance().removeListener(listener);
        // sMarkerCachesResMd5Values is static, so the car_icon key used by markerInfoNameCache is
        // removed before the next test.
        ResIdCache.sMarkerCachesResMd5Values.remove("car_icon");
    }

    /** The provider's view drives the SDK view's lifecycle and detaches on destroy. */
    @Test
    public void lifecycleReachesSdkView() {
        assertTrue(builder instanceof CustomMapApiBuilder);
        assertEquals(5, MapAutoApi.INSTANCE.getMapParams().getStyleMode());
        assertEquals("created", sdkView.getLifecycleState());
        view.onResume();
        assertEquals("resumed", sdkView.getLifecycleState());
        view.onPause();
        assertEquals("paused", sdkView.getLifecycleState());
        view.onSaveInstanceState(new Bundle());
        assertEquals("saved", sdkView.getLifecycleState());
        view.onDestroy();
        assertEquals("destroyed", sdkView.getLifecycleState());
        // On destroy the view also clears the SDK's marker click listener.
        assertNull(sdkView.getOnMarkClickListener());
    }

    /** Loaded, touch, click and camera-change events reach the added listener. */
    @Test
    public void mapEventsReachListener() {
        assertEquals("loaded", events.get(0));
        events.clear();
        // A down then an up at (540, 360) with no movement gives two touch callbacks, with action
        // codes 0 and 1, and then a click at the centre, 39.909, 116.397.
        sdkView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 360, 0));
        sdkView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 540, 360, 0));
        // The bearing change is reported as a camera change, and the float 30f prints as 30.0.
        builder.getMapUIController().changeBearing(30f);
        assertEquals(List.of("touch 0", "touch 1", "click 39909,116397", "changed 30.0"), events);
    }

    /** The shared controller answers defaults without a view and forwards once one exists. */
    @Test
    public void uiControllerBeforeAndAfterView() {
        // release detaches the shared controller from any view. The calls below show its answers
        // with none: ERROR for a zoom step, a null UI mode and a zoom of 0.
        AMapUIController.getInstance().release();
        IMogoMapUIController controller = builder.getMapUIController();
        assertEquals(MapControlResult.ERROR, controller.changeZoom(true));
        assertNull(controller.getCurrentUiMode());
        assertEquals(0f, controller.getZoomLevel(), 0f);
        // Creating a view through the builder attaches the controller again, so the zoom reads 16
        // and a step succeeds.
        builder.getMapView(RuntimeEnvironment.getApplication());
        assertEquals(16f, builder.getMapUIController().getZoomLevel(), 0f);
        assertEquals(MapControlResult.SUCCESS, builder.getMapUIController().changeZoom(true));
    }

    /** Map switches, fps, render, D angle, version and UI settings reach the SDK. */
    @Test
    public void switchesAndSettingsReachSdk() {
        IMogoMap map = view.getMap();
        IMogoMapUIController controller = builder.getMapUIController();
        map.setTrafficEnable(true);
        map.showBuildings(false);
        map.showMapText(false);
        map.setTouchPoiEnable(true);
        controller.setRenderFps(25);
        // One forced render counts as one drawn frame in the helper.
        controller.forceRender();
        controller.setMapDAngle(40f);
        map.getUiSettings().setZoomGesturesEnabled(false);
        assertTrue(helper.isTraffic() && helper.isTouchPoiEnable());
        assertFalse(helper.isShowBuildings() || helper.isShowMapText() || helper.isZoomGesturesEnabled());
        assertEquals(25, helper.getRenderFps());
        assertEquals(1, helper.getDrawFrameCount());
        assertEquals(40f, helper.getMapDAngle(), 0f);
        assertEquals(MapAutoApi.INSTANCE.getSDKVersion(), map.getMapVersion());
    }

    /** A marker info name set through the controller is read back through the map. */
    @Test
    public void markerInfoNameCache() {
        builder.getMapUIController().setMarkerInfoResName("car_icon", "car_info");
        assertEquals("car_info", view.getMap().getUIController().getMarkerInfoResName("car_icon"));
    }

    /** Rule: the map's tile id answers without recursing, the same as the shared controller's. */
    @Test
    public void tileIdThroughMapMatchesController() {
        // The call goes through the map's controller and must equal the shared controller's
        // answer. The test finishing at all shows the map's path does not recurse into itself.
        long tile = view.getMap().getUIController().getTileId(116.397, 39.909);
        assertEquals(AMapUIController.getInstance().getTileId(116.397, 39.909), tile);
        assertTrue(tile != 0);
    }
}
