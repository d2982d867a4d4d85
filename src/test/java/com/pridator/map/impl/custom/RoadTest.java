/*
 * Checks road matching on the map UI controller against roads fed into MapDataApi. Each test
 * builds a map view through MapHost, queries a point a known number of metres north of a straight
 * east-west road, and compares the foot that comes back. Offsets are built from the METRE latitude
 * step, so they read as metres in the expected values. Tests swap the road list partway through to
 * tell a cached road from a fresh query, and tearDown resets the data.
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.IMogoMapApiBuilder;
import com.pridator.map.IMogoMapView;
import com.pridator.map.impl.custom.utils.PointInterpolatorUtil;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.zhidaoauto.map.sdk.open.data.MapDataApi;
import com.zhidaoauto.map.sdk.open.data.SinglePointRoadInfo;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoadTest {
    private static final double LAT = 39.9;
    /**
     * Degrees of latitude in one metre; adding k * METRE to LAT moves a point k metres north.
     */
    private static final double METRE = 1 / 111195.08;
    /**
     * MAIN and NORTH share the same three longitudes; NORTH lies 20 m north with narrower lanes
     * and a lower limit, so a match on it shows up as a different foot latitude.
     */
    private static final SinglePointRoadInfo MAIN = road(LAT, 3.5f, 60);
    private static final SinglePointRoadInfo NORTH = road(LAT + 20 * METRE, 3.0f, 40);
    private IMogoMapView view;
    private IMogoMapUIController ui;

    @Before
    public void setUp() throws Exception {
        // Seeded before the builder is made so the first query can find MAIN.
        MapDataApi.INSTANCE.setRoads(List.of(MAIN));
        IMogoMapApiBuilder builder = MapHost.builder();
        view = MapHost.createdView(builder);
        ui = builder.getMapUIController();
    }

    @After
    public void tearDown() {
        // Cleared so the seeded roads do not carry into other tests.
        MapDataApi.INSTANCE.setRoads(null);
    }

    private static SinglePointRoadInfo road(double lat, float laneWidth, int speedLimit) {
        return new SinglePointRoadInfo(List.of(new LonLatPoint(116.400, lat), new LonLatPoint(116.401, lat),
                new LonLatPoint(116.402, lat)), laneWidth, speedLimit);
    }

    /**
     * Queries for id "car" at the road's middle longitude; the array holds foot longitude, foot
     * latitude and distance in metres, or is null when nothing matches.
     */
    private double[] match(double metresNorth) {
        return ui.matchRoad("car", 116.4015, LAT + metresNorth * METRE, 90, true, false);
    }

    private static void assertFoot(double[] foot, double lat, double metres) {
        assertEquals(116.4015, foot[0], 1e-9);
        assertEquals(lat, foot[1], 1e-9);
        assertEquals(metres, foot[2], 0.01);
    }

    /** matchRoad answers the foot and keeps the road per id until cleared; width, limit and tile id come from the map. */
    @Test
    public void matchRoadWithCacheWidthSpeedLimitAndTileId() {
        assertEquals(3.5f, ui.getRoadWidth(116.401, LAT, 90, false, true), 0);
        assertEquals(60, ui.getSpeedLimmit(116.401, LAT, 90));
        // The expected id packs tile column 6744 into the high 32 bits and row 3104 into the low
        // bits.
        assertEquals(6744L << 32 | 3104L, view.getMap().getUIController().getTileId(116.397, 39.909));
        assertFoot(match(0.5), LAT, 0.5);
        // With only NORTH in the data the same query still lands on MAIN, so the road came from
        // the per-id cache.
        MapDataApi.INSTANCE.setRoads(List.of(NORTH));
        assertFoot(match(0.5), LAT, 0.5);
        ui.clearRoadCacheById("car");
        // After clearing, the query reaches only NORTH, 20 m away, and gets null.
        assertNull(match(0.5));
    }

    /** Beyond a quarter lane width but under 1.5 m gives null, keeping the cached road; far from it re-queries once. */
    @Test
    public void matchRoadThresholdsAndNoCacheRetry() {
        // MAIN's 3.5 m lanes give a quarter width of 0.875 m, so 0.8 m still matches and caches
        // MAIN.
        assertFoot(match(0.8), LAT, 0.8);
        MapDataApi.INSTANCE.setRoads(List.of(MAIN, road(LAT + 1.2 * METRE, 3.5f, 60), NORTH));
        // 1.0 m exceeds 0.875 m but is under 1.5 m, so null comes back even though a road lies at
        // 1.2 m.
        assertNull(match(1.0));
        // 19.7 m is far past 1.5 m from the cached road, so the data is queried again and NORTH,
        // 0.3 m off, is returned.
        assertFoot(match(19.7), LAT + 20 * METRE, 0.3);
    }

    /** mergeToRoad gives the foot on the nearest segment and all -1 off the road; interpolate fills gaps over 2 m. */
    @Test
    public void mergeToRoadAndInterpolate() {
        assertFoot(PointInterpolatorUtil.mergeToRoad(116.4015, LAT + 0.5 * METRE, MAIN.getCoords()), LAT, 0.5);
        // 116.403 lies east of the road's last point at 116.402, beyond every segment.
        assertArrayEquals(new double[]{-1, -1, -1},
                PointInterpolatorUtil.mergeToRoad(116.403, LAT + 0.5 * METRE, MAIN.getCoords()), 0);
        MogoLatLng start = new MogoLatLng(LAT, 116.4);
        MogoLatLng fiveMetres = new MogoLatLng(LAT + 5 * METRE, 116.4);
        List<MogoLatLng> points = new ArrayList<>(List.of(start, fiveMetres, new MogoLatLng(LAT + 6.5 * METRE, 116.4)));
        // The 5 m gap exceeds 2 m and gets two points at 5/3 m and 10/3 m, giving three equal
        // steps; the 1.5 m gap gets none, so the list ends with five points and the original
        // objects are kept.
        PointInterpolatorUtil.interpolate(points);
        assertEquals(5, points.size());
        assertSame(fiveMetres, points.get(3));
        assertEquals(LAT + 5 * METRE / 3, points.get(1).lat, 1e-9);
        assertEquals(LAT + 10 * METRE / 3, points.get(2).lat, 1e-9);
    }

    /** inCache holds the box of the road's ends, in either end order, and nothing outside it. */
    @Test
    public void inCacheBox() {
        LonLatPoint a = new LonLatPoint(116.40, 39.90);
        LonLatPoint b = new LonLatPoint(116.41, 39.92);
        // Both end orders are tried, so the box must not depend on which end comes first.
        for (List<LonLatPoint> ends : List.of(List.of(a, b), List.of(b, a))) {
            RoadCacheWrapper cache = new RoadCacheWrapper(ends);
            assertTrue(cache.inCache(116.405, 39.91));
            // One point past the east edge and one past the north edge.
            assertFalse(cache.inCache(116.415, 39.91));
            assertFalse(cache.inCache(116.405, 39.93));
        }
        // A wrapper built without ends contains nothing.
        assertFalse(new RoadCacheWrapper(null).inCache(116.405, 39.91));
    }
}
