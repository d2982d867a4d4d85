/*
 * Adapts the SDK LocationClient to the IMogoLocationClient interface. The constructor registers an
 * internal listener and seeds a cached last location, and start and stop forward to the SDK
 * client. Each accepted SDK fix is converted and cached, posted to the map listener manager on the
 * UI thread, and handed as a clone to every listener in the shared register set. Listeners live in
 * that process-wide register, not in this object. After destroy the SDK client is released, and
 * start, stop, getLastKnowLocation and incoming fixes only log a warning; getLastKnowLocation then
 * returns null.
 */
package com.pridator.map.impl.custom.location;

import android.content.Context;
import android.os.Trace;

import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.eagle.core.function.call.map.CallerMapLocationListenerManager;
import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.eagle.core.utilcode.util.UiThreadHandler;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.location.IMogoLocationClient;
import com.pridator.map.location.IMogoLocationListener;
import com.pridator.map.location.MogoLocationListenerRegister;
import com.zhidaoauto.map.sdk.open.location.LocationClient;
import com.zhidaoauto.map.sdk.open.location.LocationListener;
import com.zhidaoauto.map.sdk.open.location.RTKAutopilotLocationBean;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class ALocationClient implements IMogoLocationClient {

    private static final String TAG = "ALocationClient";
    private LocationClient mClient;
    /**
     * Not null until destroy: if the converted SDK location is null, an empty MogoLocation is used
     * instead. It is replaced on each accepted fix.
     */
    private MogoLocation mLastLocation;
    private final LocationListener mListener = new InternalLocationListener();
    /**
     * Set only by destroy and never reset, so a destroyed instance cannot be started again.
     */
    private boolean mIsDestroyed = false;

    public ALocationClient(Context context) {
        mClient = new LocationClient(context);
        mClient.registerListener(mListener);
        mLastLocation = ObjectUtils.fromLocation(mClient.getLastKnownMogoLocation());
        if (mLastLocation == null) {
            mLastLocation = new MogoLocation();
        }
    }

    @Override
    public void start() {
        start(2000);
    }

    @Override
    public void start(long interval) {
        if (mIsDestroyed) {
            destroyWarming();
            return;
        }
        if (mClient != null) {
            mClient.start();
        }
    }

    @Override
    public void stop() {
        if (mIsDestroyed) {
            destroyWarming();
            return;
        }
        // The SDK client is stopped only when it reports AGPS started, so calling stop before
        // start does nothing.
        if (mClient != null && mClient.isAGpsStarted()) {
            mClient.stop();
        }
    }

    @Override
    public void addLocationListener(IMogoLocationListener mGpsListener) {
        // This is the register's shared set, which other clients and InternalLocationListener also
        // use, not a per-instance list.
        MogoLocationListenerRegister.getInstance().getListeners().add(mGpsListener);
    }

    @Override
    public void removeLocationListener(IMogoLocationListener mGpsListener) {
        MogoLocationListenerRegister.getInstance().getListeners().remove(mGpsListener);
    }

    @Override
    public MogoLocation getLastKnowLocation() {
        if (mIsDestroyed) {
            destroyWarming();
            return null;
        }
        return mLastLocation;
    }

    @Override
    public synchronized void destroy() {
        // The flag is set before teardown so that callbacks arriving meanwhile are dropped by
        // their destroyed check.
        mIsDestroyed = true;
        if (mClient != null) {
            // Unregister first so that the SDK client stops calling this listener before it is
            // destroyed.
            mClient.unRegisterListener(mListener);
            mClient.destory();
        }

        mClient = null;
        mLastLocation = null;
    }

    private class InternalLocationListener implements LocationListener {

        public void onLocationChanged(@NotNull com.zhidaoauto.map.sdk.open.location.MogoLocation amapLocation) {
            if (mIsDestroyed) {
                destroyWarming();
                return;
            }
            if (amapLocation != null) {
                // A fix with latitude or longitude exactly 0.0 is dropped. For example, lat 31.2
                // with lon 0.0 is ignored and the cached location stays the same.
                if (amapLocation.getLat() == 0.0 || amapLocation.getLon() == 0.0) {
                    return;
                }
                Trace.beginSection("timer." + "onLocationChanged");
                mLastLocation = ObjectUtils.fromLocation(amapLocation);
                // The posted task reads mLastLocation when it runs, so it sees the latest cached
                // fix at that moment.
                UiThreadHandler.post(() -> {
                    CallerMapLocationListenerManager.INSTANCE.invokeMapLocationChangeListener(mLastLocation);
                });
                Set<IMogoLocationListener> listeners = MogoLocationListenerRegister.getInstance().getListeners();
                // The loop runs under the set's monitor, so code that syncs on the same set cannot
                // change it mid-loop. Each listener gets its own clone of the cached location.
                synchronized (listeners) {
                    for (IMogoLocationListener listener : listeners) {
                        listener.onLocationChanged(mLastLocation.clone());
                    }
                }
                Trace.endSection();
            }
        }
    }

    private void destroyWarming() {
        CallerLogger.INSTANCE.w(TAG, "location client has destroyed.");
    }

    @Override
    public void updateLocation(Object location) {
        if (location == null) {
            return;
        }

        // A MogoLocation argument is ignored. Only an RTKAutopilotLocationBean is forwarded to the
        // SDK client; any other type does nothing.
        if (location instanceof MogoLocation) {
            return;
        }

        if (location instanceof RTKAutopilotLocationBean) {
            RTKAutopilotLocationBean current = (RTKAutopilotLocationBean) location;
            if (mClient != null) {
                mClient.updateRTKAutoPilotLocation(current);
            }
        }
    }
}
