/*
 * A process-wide dispatcher for map events. Listeners join through addListener, and each on method
 * forwards its arguments, on the caller's thread, to the method of the same name on every
 * listener. Because the list is copy-on-write, a listener may add or remove listeners during a
 * callback, and the change applies from the next event.
 */
package com.pridator.map.listener;

import android.view.MotionEvent;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.uicontroller.EnumMapUI;
import com.pridator.map.uicontroller.VisualAngleMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands every map event to all added listeners, in the order they were added.
 */
public class MogoMapListenerHandler {

    private static final MogoMapListenerHandler sInstance = new MogoMapListenerHandler();

    /**
     * Each dispatch loop iterates a snapshot, at the cost of copying the array on every add and
     * remove.
     */
    private final List<IMogoMapListener> mListeners = new CopyOnWriteArrayList<>();

    private MogoMapListenerHandler() {
    }

    public static MogoMapListenerHandler getInstance() {
        return sInstance;
    }

    /**
     * A listener already added is not added twice.
     */
    public void addListener(IMogoMapListener listener) {
        // A null listener is ignored, and contains compares with equals, so adding an equal
        // listener twice keeps one entry.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(IMogoMapListener listener) {
        mListeners.remove(listener);
    }

    public void onMapLoaded() {
        for (IMogoMapListener l : mListeners) {
            // An exception thrown by a listener leaves the loop, so the listeners after it miss
            // that event; the same holds for every dispatch method below.
            l.onMapLoaded();
        }
    }

    public void onMapChanged(MogoLatLng target, float zoom, float tilt, float bearing) {
        for (IMogoMapListener l : mListeners) {
            l.onMapChanged(target, zoom, tilt, bearing);
        }
    }

    public void onMapClick(MogoLatLng point) {
        for (IMogoMapListener l : mListeners) {
            l.onMapClick(point);
        }
    }

    public void onTouch(MotionEvent event) {
        for (IMogoMapListener l : mListeners) {
            l.onTouch(event);
        }
    }

    public void onMapVisualAngleChanged(VisualAngleMode mode) {
        for (IMogoMapListener l : mListeners) {
            l.onMapVisualAngleChanged(mode);
        }
    }

    public void onMapModeChanged(EnumMapUI mode) {
        for (IMogoMapListener l : mListeners) {
            l.onMapModeChanged(mode);
        }
    }
}
