// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.location;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Location source of a map view. It makes a fix of every RTK sample it is handed and passes the
 * fix to its listeners.
 */
public class LocationClient {
    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;
    private boolean rtkEnabled;
    private MogoLocation lastLocation;

    public LocationClient(Context context) {
    }

    public void registerListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(LocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isAGpsStarted() {
        return started;
    }

    /** Drops every listener. */
    public void destory() {
        listeners.clear();
    }

    public void rtkEnable(boolean enable) {
        rtkEnabled = enable;
    }

    public boolean isRtkEnabled() {
        return rtkEnabled;
    }

    /** Turns the sample into a fix with provider "rtk", keeps it and hands it to every listener. */
    public void updateRTKAutoPilotLocation(RTKAutopilotLocationBean bean) {
        MogoLocation fix = new MogoLocation();
        fix.setLat(bean.getLat());
        fix.setLon(bean.getLon());
        fix.setAltitude(bean.getAlt());
        fix.setHeading(bean.getHeading());
        fix.setSpeed(bean.getGnss_speed());
        fix.setAcceleration(bean.getAcceleration());
        fix.setDuration(bean.getSystemTime());
        fix.setProvider("rtk");
        lastLocation = fix;
        for (LocationListener listener : listeners) {
            listener.onLocationChanged(fix);
        }
    }

    /** The last fix, null before the first one. */
    public MogoLocation getLastKnownMogoLocation() {
        return lastLocation;
    }
}
