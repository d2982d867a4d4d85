/*
 * Robolectric tests of markers and polylines added through the map. They check how marker options,
 * icons, animations and removal reach the SDK Marker, and how a batch add pairs options with
 * markers. They also check how SDK marker clicks route through MarkerWrapperClickHelper's wrappers
 * to per-marker and per-owner listeners, and how tracked objects and polylines reach the SDK
 * helpers. Wrappers and owner listeners are held by singletons, so tearDown destroys only wrappers
 * added since this test was built and clears the listeners of the owners it uses.
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.IMogoMap;
import com.pridator.map.IMogoMapView;
import com.pridator.map.impl.custom.marker.MarkerWrapperClickHelper;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.MogoMarkersHandler;
import com.pridator.map.marker.anim.OnMarkerAnimationListener;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerHelper;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MarkerSimpleData;
import com.zhidaoauto.map.sdk.open.tools.MapTools;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

import mogo.telematics.pad.MessagePad;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MarkerTest {
    /**
     * A shared log for animation callbacks and click listeners, compared by the tests against an
     * exact list.
     */
    private final List<String> calls = new ArrayList<>();
    private final OnMarkerAnimationListener animationListener = new OnMarkerAnimationListener() {
        @Override
        public void onAnimStart() {
            calls.add("start");
        }

        @Override
        public void onAnimEnd() {
            calls.add("end");
        }
    };
    /**
     * The helper's live map from id to wrapper, shared across tests.
     */
    private final Map<String, IMogoMarker> wrappers = MarkerWrapperClickHelper.getInstance().getMogoMarkerMap();
    /**
     * Copied when the test instance is built, before setUp adds a marker, so it holds only ids
     * that existed before this test.
     */
    private final Set<String> wrapperIdsBefore = new HashSet<>(wrappers.keySet());
    private IMogoMap map;
    private MapAutoView sdkView;
    private IMogoMarker marker;
    private Marker sdkMarker;

    @Before
    public void setUp() throws Exception {
        IMogoMapView view = MapHost.createdView(MapHost.builder());
        sdkView = (MapAutoView) view.getMapView();
        map = view.getMap();
        // Owner cars with autoManager(true). The click test expects this marker to be found as a
        // wrapper and its click to reach the cars manager listener.
        marker = map.addMarker("cars", new MogoMarkerOptions().position(40.0, 116.5).title("A")
                .anchorColor("#FF0000").autoManager(true));
        sdkMarker = (Marker) marker.getMarker();
    }

    @After
    public void tearDown() {
        // Iterates a copy of the keys, because entries are removed from the live map inside the
        // loop.
        for (String id : new ArrayList<>(wrappers.keySet())) {
            if (!wrapperIdsBefore.contains(id)) {
                // remove returns the wrapper, so it can be destroyed as well as dropped from the
                // map.
                wrappers.remove(id).destroy();
            }
        }
        MogoMarkersHandler.getInstance().setMarkerClickListener("cars", null);
        MogoMarkersHandler.getInstance().setMarkerClickListener("mapStatic", null);
    }

    /** Option changes re-apply to the SDK marker until the marker is removed. */
    @Test
    public void markerFollowsOptionsUntilRemoved() {
        MarkerOptions applied = sdkMarker.getMarkeOptions();
        assertEquals("A", applied.getTitle());
        assertEquals("#FF0000", applied.getAnchorColor());
        assertEquals(116.5, applied.getPosition().getLongitude(), 0);
        // Changing the options object after adding re-applies it to the SDK marker, so title B and
        // position 40.1 show up without another call.
        marker.getMogoMarkerOptions().title("B").position(40.1, 116.6);
        assertEquals("B", sdkMarker.getMarkeOptions().getTitle());
        assertEquals(40.1, marker.getPosition().lat, 1e-9);
        // Kept so it can be changed after remove, to show that removal cuts the link to the SDK
        // marker.
        MogoMarkerOptions options = marker.getMogoMarkerOptions();
        marker.remove();
        options.title("C");
        assertTrue(sdkMarker.isRemoved() && marker.isDestroyed());
        assertEquals("B", sdkMarker.getMarkeOptions().getTitle());
        assertFalse(marker.isInfoWindowShowing());
        // Calls on a removed marker must be accepted without effect: the icon view and dynamic
        // anchor calls leave the SDK position at 40.1.
        marker.setMarkerIconView(m -> new View(RuntimeEnvironment.getApplication()));
        marker.addDynamicAnchorPosition(new MogoLatLng(41.0, 117.0), 0f, 1);
        assertEquals(40.1, sdkMarker.getPosition().getLatitude(), 1e-9);
    }

    /** 3D and 2D icons and the adapter's info window reach the SDK marker. */
    @Test
    public void markerIconsAndInfoWindow() {
        // The int overload returns a resource name made of 3d_ followed by the number, so 7 gives
        // "3d_7".
        assertEquals("3d_7", marker.use3DResource(7));
        // A 3D resource name sets the SDK option's VR icon flag. A 2D name clears the flag and
        // becomes the icon name.
        marker.use3DResource("car_3d");
        assertTrue(sdkMarker.getMarkeOptions().isVrIcon());
        assertEquals("car_3d", marker.getMarkerResName());
        marker.use2DResource("car_2d");
        assertFalse(sdkMarker.getMarkeOptions().isVrIcon());
        assertEquals("car_2d", sdkMarker.getMarkeOptions().getMarkerIconName());
        View window = new View(RuntimeEnvironment.getApplication());
        // The adapter returns the view only for this marker, so the assert shows the adapter is
        // asked with this marker.
        marker.setInfoWindowAdapter(m -> m == marker ? window : null);
        marker.showInfoWindow();
        assertSame(window, sdkMarker.getInfoWindowView());
        assertTrue(marker.isInfoWindowShowing());
    }

    /** Scale, jump (a linear one ends its distance above) and smooth animations end in their end state, telling start then end. */
    @Test
    public void markerAnimations() {
        // Scaling from 1 to 2 on both axes ends with scale 2 in the SDK options.
        marker.startScaleAnimation(1f, 2f, 1f, 2f, 100, null, animationListener);
        assertEquals(2f, sdkMarker.getMarkeOptions().getScale(), 0f);
        // The screen point is taken before the jump, so the end position can be compared in
        // pixels.
        Point before = MapTools.INSTANCE.toScreenLocation(sdkMarker.getPosition());
        marker.startJumpAnimation(20f, 1, new LinearInterpolator(), animationListener);
        // Each animation reports start then end, so two animations give four entries in that
        // order.
        assertEquals(List.of("start", "end", "start", "end"), calls);
        // With a linear interpolator the jump of 20 ends 20 pixels higher: y goes from before.y to
        // before.y - 20 and x is unchanged.
        assertEquals(new Point(before.x, before.y - 20), MapTools.INSTANCE.toScreenLocation(sdkMarker.getPosition()));
        // Smooth movement ends at the last point of the list, 40.3, 116.8.
        marker.startSmooth(List.of(new MogoLatLng(40.2, 116.7), new MogoLatLng(40.3, 116.8)), 1);
        assertEquals(40.3, marker.getPosition().lat, 1e-9);
        assertEquals(116.8, marker.getPosition().lon, 1e-9);
    }

    /** A batch with a null option yields markers paired with the right options. */
    @Test
    public void batchMarkersSkipNullOptions() {
        MogoMarkerOptions a = new MogoMarkerOptions().position(40.0, 116.0).title("A");
        MogoMarkerOptions b = new MogoMarkerOptions().position(41.0, 117.0).title("B");
        // Three options with the middle one null give two markers back. They follow the order of
        // the non-null options, and each holds its own option object.
        List<IMogoMarker> added = map.addMarkers("batch", new ArrayList<>(Arrays.asList(a, null, b)), false);
        assertEquals(2, added.size());
        assertSame(a, added.get(0).getMogoMarkerOptions());
        assertSame(b, added.get(1).getMogoMarkerOptions());
        assertEquals("B", ((Marker) added.get(1).getMarker()).getMarkeOptions().getTitle());
        assertEquals(41.0, added.get(1).getPosition().lat, 1e-9);
    }

    /** A click on a wrapped marker asks its own listener, then its manager's listener. */
    @Test
    public void wrappedMarkerClickReachesOwnThenManagerListener() {
        // Returning false leaves the click unhandled, so it goes on to the owner's listener.
        marker.setOnMarkerClickListener(m -> {
            calls.add("own");
            return false;
        });
        // The manager listener logs whether it received the same wrapper, so "manager true" shows
        // the wrapper was looked up from the SDK marker.
        MogoMarkersHandler.getInstance().setMarkerClickListener("cars", m -> calls.add("manager " + (m == marker)));
        // Delivers a click on the underlying SDK marker as the SDK would.
        sdkView.getOnMarkClickListener().onMarkClick(sdkMarker);
        assertEquals(List.of("own", "manager true"), calls);
    }

    /** "traffic" markers are static, go to owner "mapStatic", and are never registered. */
    @Test
    public void trafficMarkerClickGoesToMapStaticOwner() {
        // An SDK marker with a traffic light id that was never added through the map.
        Marker traffic = new Marker(new MarkerOptions()) {
            @Override
            public String getId() {
                return "traffic_light_9";
            }
        };
        MogoMarkersHandler.getInstance().setMarkerClickListener("mapStatic", m -> calls.add("static " + m.getOwner()));
        // The traffic id routes the click to the mapStatic owner listener without adding a
        // wrapper.
        sdkView.getOnMarkClickListener().onMarkClick(traffic);
        assertEquals(List.of("static mapStatic"), calls);
        assertFalse(wrappers.containsKey("traffic_light_9"));
        MogoMarkersHandler.getInstance().setMarkerClickListener("mapStatic", null);
        // With no mapStatic listener the traffic click is not handled. The wrapped marker has no
        // own or cars listener in this test, and a plain unknown marker has nothing, so all three
        // return false.
        assertFalse(AMapMarkerClickHandler.getInstance().handleMarkerClicked(traffic));
        assertFalse(AMapMarkerClickHandler.getInstance().handleMarkerClicked(sdkMarker));
        assertFalse(AMapMarkerClickHandler.getInstance().handleMarkerClicked(new Marker(new MarkerOptions())));
    }

    /** Tracked objects become SDK batch records; a vehicle model is added and removed. */
    @Test
    public void trackedObjectsAndVehicleModel() {
        // Type 3, heading 90 and the coordinates must arrive in the SDK record for uuid obj-1.
        MessagePad.TrackedObject object = MessagePad.TrackedObject.newBuilder().setUuid("obj-1").setType(3)
                .setHeading(90).setLatitude(40.0).setLongitude(116.5).build();
        map.updateBatchMarkerPosition(new ArrayList<>(List.of(object)));
        MarkerSimpleData record = MarkerHelper.INSTANCE.getMarkerData("obj-1");
        // The SDK record is read and removed before the asserts, so a failing assert does not
        // leave it in the shared MarkerHelper.
        MarkerHelper.INSTANCE.removeMarker("obj-1");
        assertEquals(3, record.getMarkerType());
        assertEquals(90f, record.getRotateAngle(), 0f);
        assertEquals(40.0, record.getLat(), 0);
        assertEquals(116.5, record.getLon(), 0);
        // The returned id is the SDK record key. Type 2 carries through, and removing the model
        // through the map deletes the record.
        String model = map.addPreVehicleModel(2, 5);
        assertEquals(2, MarkerHelper.INSTANCE.getMarkerData(model).getMarkerType());
        map.removeMarker(model);
        assertNull(MarkerHelper.INSTANCE.getMarkerData(model));
    }

    /** A positive width draws a thick line, zero a plain one; points round-trip; remove reaches the SDK. */
    @Test
    public void polylines() {
        MapAutoViewHelper helper = sdkView.getMapAutoViewHelper();
        List<MogoLatLng> points = List.of(new MogoLatLng(40.0, 116.0), new MogoLatLng(40.1, 116.1));
        // Width 6 gives a thick line, while the line with no width set is plain.
        IMogoPolyline thick = map.addPolyline(new MogoPolylineOptions().points(points).width(6f));
        IMogoPolyline plain = map.addPolyline(new MogoPolylineOptions().points(points));
        assertTrue(helper.isThickLine(thick.getId()));
        assertFalse(helper.isThickLine(plain.getId()));
        // New points reach the SDK polyline and read back through the wrapper.
        plain.setPoints(List.of(new MogoLatLng(39.5, 116.2)));
        assertEquals(116.2, helper.getPolyline(plain.getId()).getPoints().get(0).getLongitude(), 0);
        assertEquals(39.5, plain.getPoints().get(0).lat, 0);
        assertEquals(40.1, thick.getPoints().get(1).lat, 0);
        thick.remove();
        // Remove marks the wrapper destroyed and the SDK polyline removed, and the helper still
        // returns that polyline by id.
        assertTrue(thick.isDestroyed() && helper.getPolyline(thick.getId()).isRemoved());
    }
}
