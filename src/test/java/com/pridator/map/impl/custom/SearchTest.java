/*
 * Exercises POI search, geocoding and input tips against four POIs seeded into MapDataApi, each
 * with an id, name, address, category code and point. The class itself is the POI and geo
 * listener. Every callback appends to heard: POI results as a comma-joined id string plus the
 * result code, and geo results as the result object. Assertions can therefore read the callbacks
 * in arrival order. Async calls are checked without idling a looper, so their callbacks must
 * already be in heard by the time of the assertion. The ObjectUtils conversions between the Mogo
 * query and bound types and the SDK Query and SearchBound are tested directly.
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.IMogoMapApiBuilder;
import com.pridator.map.impl.custom.search.InputtipsSearch;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.search.geo.IMogoGeoSearch;
import com.pridator.map.search.geo.IMogoGeoSearchListener;
import com.pridator.map.search.geo.MogoGeocodeAddress;
import com.pridator.map.search.geo.MogoGeocodeResult;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.geo.MogoRegeocodeAddress;
import com.pridator.map.search.geo.MogoRegeocodeResult;
import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;
import com.pridator.map.search.poisearch.IMogoPoiSearch;
import com.pridator.map.search.poisearch.IMogoPoiSearchListener;
import com.pridator.map.search.poisearch.MogoPoiResult;
import com.pridator.map.search.poisearch.MogoSearchBound;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;
import com.zhidaoauto.map.sdk.open.data.MapDataApi;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.query.PoiItem;
import com.zhidaoauto.map.sdk.open.query.Query;
import com.zhidaoauto.map.sdk.open.query.SearchBound;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SearchTest implements IMogoPoiSearchListener, IMogoGeoSearchListener {
    /**
     * Callback outputs in arrival order, shared by every listener method; JUnit makes a new
     * instance per test, so it starts empty each time.
     */
    private final List<Object> heard = new ArrayList<>();
    private Application app;
    private IMogoMapApiBuilder builder;

    @Before
    public void setUp() throws Exception {
        // POIs 2 and 4 share code 12; the parking search below adds a bound and expects only 4.
        MapDataApi.INSTANCE.setPois(List.of(
                new PoiItem("1", "中石化朝阳站", "朝阳路1号", "6", new LonLatPoint(116.450, 39.920)),
                new PoiItem("2", "望京停车场", "望京街2号", "12", new LonLatPoint(116.480, 39.990)),
                new PoiItem("3", "北京饭店", "长安街33号", "22", new LonLatPoint(116.410, 39.905)),
                new PoiItem("4", "王府井停车场", "王府井大街1号", "12", new LonLatPoint(116.412, 39.910))));
        app = RuntimeEnvironment.getApplication();
        builder = MapHost.builder();
    }

    @After
    public void tearDown() {
        // Reset so the seeded POIs do not reach other tests.
        MapDataApi.INSTANCE.setPois(null);
    }

    private static String ids(List<MogoPoiItem> pois) {
        // A null item, as the failed id lookup delivers, prints as none.
        return pois.stream().map(poi -> poi == null ? "none" : poi.getPoiId()).collect(Collectors.joining(","));
    }

    @Override
    public void onPoiSearched(MogoPoiResult result, int rCode) {
        // Records ids and rCode as one string so the test can compare a single list at the end.
        heard.add(ids(result.getPois()) + " code " + rCode);
    }

    @Override
    public void onPoiItemSearched(MogoPoiItem item, int rCode) {
        heard.add(ids(Collections.singletonList(item)) + " code " + rCode);
    }

    @Override
    public void onGeocodeSearched(MogoGeocodeResult result, int rCode) {
        heard.add(result);
    }

    @Override
    public void onRegeocodeSearched(MogoRegeocodeResult result, int rCode) {
        heard.add(result);
    }

    /** The builder's POI search finds by keyword (sync and async), by category name, inside a bound and by id. */
    @Test
    public void poiSearch() throws Exception {
        IMogoPoiSearch search = builder.getPoiSearchClient(app, new MogoPoiSearchQuery("望京", "", "北京"));
        search.setPoiSearchListener(this);
        // The keyword search matches only POI 2's name.
        assertEquals("2", ids(search.searchPOI().getPois()));
        // Its callback adds the "2 code 0" entry checked at the end.
        search.searchPOIAsyn();
        search.setQuery(new MogoPoiSearchQuery("加油站", "", "北京"));
        // This name is a known category that converts to code 6, so POI 1 is found by its category
        // rather than its name.
        assertEquals("1", ids(search.searchPOI().getPois()));
        search.setQuery(new MogoPoiSearchQuery("停车场", "", "北京"));
        // A 1000 m circle around POI 3's point; POI 4 is about 580 m away and POI 2 is many
        // kilometres off, so only 4 remains.
        search.setBound(new MogoSearchBound(new MogoLatLng(39.905, 116.410), 1000, true));
        assertEquals("4", ids(search.searchPOI().getPois()));
        assertEquals("北京饭店", search.searchPOIId("3").getTitle());
        search.searchPOIIdAsyn("4");
        // Id 9 matches nothing and reports a null item with code 1.
        search.searchPOIIdAsyn("9");
        // Synchronous searches add nothing to heard; only the three async calls appear, in call
        // order.
        assertEquals(List.of("2 code 0", "4 code 0", "none code 1"), heard);
    }

    /** The builder's geo search turns a name into addresses and a point into the nearest address with POIs around. */
    @Test
    public void geocodeAndRegeocode() {
        IMogoGeoSearch geo = builder.getGeoSearch(app);
        geo.setGeoSearchListener(this);
        // This name has no category code in categoryNamesToCodes, so it stays a keyword and
        // matches only POI 3.
        geo.getFromLocationNameAsyn(new MogoGeocodeQuery("饭店", "北京"));
        // A point about 14 m from POI 3, so POI 3's address is the nearest.
        geo.getFromLocationAsyn(new MogoRegeocodeQuery(new MogoLatLng(39.9051, 116.4101)));
        // Index 0 is the geocode result and index 1 the reverse one, because both async calls
        // reported in call order.
        MogoGeocodeAddress address = ((MogoGeocodeResult) heard.get(0)).getAddresses().get(0);
        assertEquals("长安街33号", address.getFormatAddress());
        assertEquals(39.905, address.getLatlng().lat, 0);
        MogoRegeocodeAddress around = ((MogoRegeocodeResult) heard.get(1)).getRegeocodeAddress();
        assertEquals("长安街33号", around.getFormatAddress());
        // POIs 3 and 4 are listed in that order; POIs 1 and 2, several kilometres away, are not.
        assertEquals("3,4", ids(around.getPois()));
    }

    /** Input tips list the POIs whose names hold the typed text, and follow a new query. */
    @Test
    public void inputTips() {
        List<MogoTip> tips = new ArrayList<>();
        InputtipsSearch search = new InputtipsSearch(app, new MogoInputtipsQuery("停车场", "北京"));
        // The listener hands over the whole tip list, which is appended to tips.
        search.setInputtipsListener(tips::addAll);
        search.requestInputtipsAsyn();
        // Both parking POIs contain the text and come back in seeded order, 2 before 4.
        assertEquals(List.of("望京停车场", "王府井停车场"), tips.stream().map(MogoTip::getName).collect(Collectors.toList()));
        // Tip points carry the POI coordinates; the second tip is POI 4 at 116.412.
        assertEquals(116.412, tips.get(1).getPoint().lon, 0);
        tips.clear();
        // setQuery replaces the text, so the next request uses the new one.
        search.setQuery(new MogoInputtipsQuery("饭店", "北京"));
        search.requestInputtipsAsyn();
        assertEquals(List.of("北京饭店"), tips.stream().map(MogoTip::getName).collect(Collectors.toList()));
    }

    /** Known category names become a category code with no keyword; other names stay keywords. */
    @Test
    public void categoryNamesToCodes() {
        // An empty code means the name is not a category and must stay the keyword; a non-empty
        // code means the keyword is cleared. Map.of has no fixed iteration order, so each
        // assertion is labelled with the name it checks.
        Map.of("加油站", "6", "停车场", "12", "餐馆", "22", "洗车", "8", "厕所", "", "饭店", "").forEach((name, code) -> {
            Query query = ObjectUtils.fromMogo(new MogoPoiSearchQuery(name, "", ""));
            assertEquals(name, code, query.getCategory());
            assertEquals(name, code.isEmpty() ? name : "", query.getKeyword());
        });
    }

    /** Circle, polygon and rectangle bounds convert both ways; an unknown shape gives null. */
    @Test
    public void boundShapesConvertBothWays() {
        // MogoLatLng takes latitude first while the SDK getters are read by name, so these checks
        // also catch swapped axes.
        MogoLatLng a = new MogoLatLng(39.90, 116.40);
        MogoLatLng b = new MogoLatLng(39.92, 116.41);
        SearchBound circle = ObjectUtils.fromMogo(new MogoSearchBound(a, 500, true));
        assertEquals(116.40, circle.getCenter().getLongitude(), 0);
        // Converting back keeps the centre, the radius and the distance-sort flag.
        MogoSearchBound circleBack = ObjectUtils.fromAMap(circle);
        assertEquals(39.90, circleBack.getCenterPoint().lat, 0);
        assertEquals(500, circleBack.getRadiusInMeters());
        assertTrue(circleBack.isDistanceSort());
        // Polygon points keep their order, so index 1 is b in both directions.
        SearchBound polygon = ObjectUtils.fromMogo(new MogoSearchBound(List.of(a, b, a)));
        assertEquals(39.92, polygon.getPolyGonList().get(1).getLatitude(), 0);
        assertEquals(116.41, ObjectUtils.fromAMap(polygon).getPolyGonList().get(1).lon, 0);
        // Rectangle from lower-left a to upper-right b.
        SearchBound rectangle = ObjectUtils.fromMogo(new MogoSearchBound(a, b));
        assertEquals(116.40, rectangle.getLowerLeft().getLongitude(), 0);
        assertEquals(39.92, rectangle.getUpperRight().getLatitude(), 0);
        MogoSearchBound rectangleBack = ObjectUtils.fromAMap(rectangle);
        assertEquals(39.90, rectangleBack.getLowerLeft().lat, 0);
        assertEquals(116.41, rectangleBack.getUpperRight().lon, 0);
        // Anonymous subclasses report a shape name that no converter knows, driving both
        // conversions into their no-match case.
        assertNull(ObjectUtils.fromMogo(new MogoSearchBound(a, b) {
            @Override
            public String getShape() {
                return "Ellipse";
            }
        }));
        assertNull(ObjectUtils.fromAMap(new SearchBound(List.of()) {
            @Override
            public String getShape() {
                return "Ellipse";
            }
        }));
    }
}
