/*
 * Robolectric tests of location flow through the map module. Fixes enter three ways: pushed into
 * the view's SDK LocationClient, synced through the UI controller, or fed to the builder's own
 * location client. The three listener fields all append to one heard list, so the order and count
 * of its entries show which paths a fix took. Listeners and the collector's init flag live on
 * process-wide singletons, so setUp registers and resets them and tearDown undoes both, keeping
 * one test's fixes out of the next.
 */
package com.pridator.map.impl.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.eagle.core.function.call.map.CallerLocationUpdaterManager;
import com.pridator.eagle.core.function.call.map.CallerMapDataCollectorManager;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;
import com.pridator.map.IMogoMapApiBuilder;
import com.pridator.map.location.IMogoLocationClient;
import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.location.MogoLocationListenerRegister;
import com.pridator.map.navi.MogoCarLocationChangedListenerRegister;
import com.pridator.map.uicontroller.IMogoMapUIController;
import com.zhidaoauto.map.sdk.open.location.LocationClient;
import com.zhidaoauto.map.sdk.open.location.RTKAutopilotLocationBean;
import com.zhidaoauto.map.sdk.open.view.MapAutoView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import mogo.telematics.pad.MessagePad;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * This is the shared sink for all three listeners. Tests cast its entries to MogoLocation or
     * RTKAutopilotLocationBean depending on which listener they expect to fire.
     */
    private final List<Object> heard = new ArrayList<>();
    private final CallerMapLocationListenerManager.MapLocationListener mapListener = heard::add;
    private final CallerLocationUpdaterManager.LocationUpdater updater = heard::add;
    private final IMogoLocationListener clientListener = heard::add;
    private Application app;
    private IMogoMapApiBuilder builder;
    private IMogoMapUIController ui;
    private LocationClient mapSdk;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        builder = MapHost.builder();
        // The SDK client belongs to the created view, while ui comes from the builder. The tests
        // therefore drive the builder's controller against the view's client.
        mapSdk = ((MapAutoView) MapHost.createdView(builder).getMapView()).getLocationClient();
        ui = builder.getMapUIController();
        // The flag is cleared before each test so that an assert that a sync set it cannot pass on
        // state left by another test.
        setCollectorInit(false);
        CallerMapLocationListenerManager.INSTANCE.addListener(mapListener);
        CallerLocationUpdaterManager.INSTANCE.addListener(updater);
    }

    @After
    public void tearDown() throws Exception {
        CallerMapLocationListenerManager.INSTANCE.removeListener(mapListener);
        CallerLocationUpdaterManager.INSTANCE.removeListener(updater);
        // The car listener and the client listener are set inside tests but held by singletons, so
        // they are cleared here too.
        MogoCarLocationChangedListenerRegister.getInstance().setListener(null);
        MogoLocationListenerRegister.getInstance().getListeners().remove(clientListener);
        setCollectorInit(false);
    }

    /**
     * Reflection writes the private mIsInit flag of the collector singleton, because the tests
     * must reset it and only a read through isInit is used otherwise.
     */
    private static void setCollectorInit(boolean init) throws Exception {
        Field field = CallerMapDataCollectorManager.class.getDeclaredField("mIsInit");
        field.setAccessible(true);
        field.setBoolean(CallerMapDataCollectorManager.INSTANCE, init);
    }

    /**
     * Takes longitude first, then latitude, the reverse of MogoLatLng's (lat, lon) order;
     * rtk(116.4, 39.9) is latitude 39.9.
     */
    private static RTKAutopilotLocationBean rtk(double lon, double lat) {
        RTKAutopilotLocationBean bean = new RTKAutopilotLocationBean();
        bean.setLon(lon);
        bean.setLat(lat);
        return bean;
    }

    /** A fix of the map's SDK client reaches the map location listeners, the prefs and the car listener. */
    @Test
    public void mapFixReachesListenersPrefsAndCarListener() {
        List<Location> car = new ArrayList<>();
        MogoCarLocationChangedListenerRegister.getInstance().setListener(car::add);
        // Of the two listeners registered in setUp, only the map location listener fires for an
        // SDK fix, so heard ends with exactly one MogoLocation.
        mapSdk.updateRTKAutoPilotLocation(rtk(116.4, 39.9));
        // Runs work posted to the main looper before the asserts read heard, the prefs and the car
        // list.
        MapHost.idle();
        assertEquals(1, heard.size());
        assertEquals(39.9, ((MogoLocation) heard.get(0)).getLatitude(), 0);
        assertEquals(116.4, ((MogoLocation) heard.get(0)).getLongitude(), 0);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The prefs hold the coordinates as strings, so 39.9 is compared as "39.9".
        assertEquals("39.9", prefs.getString("location_latitude", null));
        assertEquals("116.4", prefs.getString("location_longitude", null));
        assertEquals(39.9, car.get(0).getLatitude(), 0);
        assertEquals(116.4, car.get(0).getLongitude(), 0);
    }

    /** RTK samples from JSON and from GnssInfo reach the SDK client, the location updaters and the collector. */
    @Test
    public void rtkSyncFromJsonAndGnssInfo() throws Exception {
        // The JSON keys lon, lat and speed become an RTK sample. The SDK client's last location
        // takes them, and the updater from setUp receives the bean itself as heard.get(0).
        ui.syncLocation2Map(new JSONObject().put("lon", 116.4).put("lat", 39.9).put("speed", 12.5));
        assertEquals(39.9, mapSdk.getLastKnownMogoLocation().getLat(), 0);
        assertEquals(12.5, mapSdk.getLastKnownMogoLocation().getSpeed(), 0);
        assertEquals(116.4, ((RTKAutopilotLocationBean) heard.get(0)).getLon(), 0);
        assertTrue(CallerMapDataCollectorManager.INSTANCE.isInit());
        // Reset between the two syncs, so the second assert shows the GnssInfo path sets the flag
        // on its own.
        setCollectorInit(false);
        ui.syncLocation2Map(MessagePad.GnssInfo.newBuilder().setLongitude(116.5).setLatitude(40.0).build());
        assertEquals(116.5, mapSdk.getLastKnownMogoLocation().getLon(), 0);
        assertEquals(40.0, ((RTKAutopilotLocationBean) heard.get(1)).getLat(), 0);
        assertTrue(CallerMapDataCollectorManager.INSTANCE.isInit());
    }

    /** Each rtkEnable call flips the SDK client's RTK state, whatever the argument. */
    @Test
    public void rtkEnableFlipsOnEachCall() {
        // rtkEnable(false) turns RTK on and rtkEnable(true) turns it off, so each call toggles the
        // state rather than the argument setting it.
        ui.rtkEnable(false);
        assertTrue(mapSdk.isRtkEnabled());
        ui.rtkEnable(true);
        assertFalse(mapSdk.isRtkEnabled());
    }

    /** Samples with longitude -1, or none, are dropped from JSON and from GnssInfo. */
    @Test
    public void syncDropsLongitudeMinusOne() throws Exception {
        // Three inputs must all be dropped: longitude -1 in JSON, no lon key in JSON, and
        // longitude -1 in GnssInfo. None reaches the SDK client, the listeners or the collector.
        ui.syncLocation2Map(new JSONObject().put("lon", -1).put("lat", 39.9));
        ui.syncLocation2Map(new JSONObject().put("lat", 39.9));
        ui.syncLocation2Map(MessagePad.GnssInfo.newBuilder().setLongitude(-1).setLatitude(39.9).build());
        assertNull(mapSdk.getLastKnownMogoLocation());
        assertTrue(heard.isEmpty());
        assertFalse(CallerMapDataCollectorManager.INSTANCE.isInit());
    }

    /** The builder's location client starts and stops its SDK client and hands fixes to listeners until removed. */
    @Test
    public void locationClientStartStopAndListeners() throws Exception {
        IMogoLocationClient client = builder.getLocationClient(app);
        // The SDK client is a private field of the builder's location client, so reflection reads
        // mClient to check start and stop.
        Field field = client.getClass().getDeclaredField("mClient");
        field.setAccessible(true);
        LocationClient sdk = (LocationClient) field.get(client);
        client.start();
        assertTrue(sdk.isAGpsStarted());
        client.addLocationListener(clientListener);
        client.updateLocation(rtk(116.4, 39.9));
        // The second fix arrives after removal. It is not heard, but it still becomes the last
        // known location, 40.0.
        client.removeLocationListener(clientListener);
        client.updateLocation(rtk(116.5, 40.0));
        assertEquals(1, heard.size());
        assertEquals(39.9, ((MogoLocation) heard.get(0)).getLatitude(), 0);
        assertEquals(40.0, client.getLastKnowLocation().getLatitude(), 0);
        client.stop();
        assertFalse(sdk.isAGpsStarted());
    }

    /** Fixes with a zero coordinate are dropped; after destroy fixes are ignored and the last location is null. */
    @Test
    public void locationClientDropsZeroFixesAndAnswersNullAfterDestroy() {
        IMogoLocationClient client = builder.getLocationClient(app);
        client.addLocationListener(clientListener);
        client.updateLocation(rtk(116.4, 39.9));
        // A zero longitude and then a zero latitude are each dropped, so only the first fix is
        // heard and 116.4 stays the last longitude.
        client.updateLocation(rtk(0, 39.8));
        client.updateLocation(rtk(116.3, 0));
        assertEquals(1, heard.size());
        assertEquals(116.4, client.getLastKnowLocation().getLongitude(), 0);
        client.destroy();
        // After destroy a valid fix is neither heard nor kept, and the last location answers null.
        client.updateLocation(rtk(116.5, 40.0));
        assertEquals(1, heard.size());
        assertNull(client.getLastKnowLocation());
    }
}
