/*
 * Decides when the map switches into or out of a VR display style, based on where the vehicle is.
 * Each location update is tested against a list of rectangular lat/lon areas. The listener is told
 * only when the state changes: true on entering any area, false on leaving all of them. The
 * current state is kept in mIsInVrMode on the singleton. Updates are ignored while the OCH module
 * flag is set, and the stored state then stays as it was.
 */
package com.pridator.map.impl.custom;

import com.pridator.commons.debug.DebugConfig;
import com.zhidaoauto.map.sdk.open.location.MogoLocation;

import java.util.ArrayList;
import java.util.List;

public class MapStyleController {


    private static volatile MapStyleController sInstance;

    /**
     * Filled once in the constructor and checked in insertion order.
     */
    private List<VrAreaFilter> mVrAreaFilters;
    /**
     * Starts false, so a first location outside every area fires nothing, while one inside fires
     * true.
     */
    private boolean mIsInVrMode = false;

    private MapStyleController() {
        mVrAreaFilters = new ArrayList<>();
        mVrAreaFilters.add(new ShunYiArea());
        mVrAreaFilters.add(new OCHArea());
    }


    /**
     * Lazy creation guarded by the class lock; the volatile field makes the fully built filter
     * list visible to other threads.
     */
    public static MapStyleController getInstance() {
        if (sInstance == null) {
            synchronized (MapStyleController.class) {
                if (sInstance == null) {
                    sInstance = new MapStyleController();
                }
            }
        }

        return sInstance;
    }

    /**
     * Dropping the instance also drops mIsInVrMode, so the next instance starts outside VR mode
     * and announces entry again.
     */
    public synchronized void release() {
        sInstance = null;
    }

    private Object readResolve() {
        return sInstance;
    }


    public void onLocationChanged(MogoLocation location, IMapStyleAutoChangedListener l) {
        // A null location is ignored and keeps the current state. The listener may be null, in
        // which case the state still changes but nobody is told.
        if (location == null) {
            return;
        }

        if (DebugConfig.isOCHModule()) {
            return;
        }

        boolean isVrAreaFlag = false;
        for (VrAreaFilter f : mVrAreaFilters) {
            if (f == null) {
                continue;
            }
            // The OR together with the break stops at the first matching area; null filters are
            // skipped.
            isVrAreaFlag |= f.isVrArea(location);
            if (isVrAreaFlag) {
                break;
            }
        }

        // Fires only on a change of state: for example, updates inside, inside, outside fire true
        // once and then false once.
        if (isVrAreaFlag) {
            if (!mIsInVrMode) {
                mIsInVrMode = true;
                if (l != null) {
                    l.onStyleAutoChanged(true);
                }
            }
        } else {
            if (mIsInVrMode) {
                mIsInVrMode = false;
                if (l != null) {
                    l.onStyleAutoChanged(false);
                }
            }
        }
    }


    public interface IMapStyleAutoChangedListener {
        void onStyleAutoChanged(boolean isVr);
    }

    public interface VrAreaFilter {
        double getLeftBottomLat();

        double getLeftBottomLon();

        double getRightTopLat();

        double getRightTopLon();

        default boolean isVrArea(MogoLocation location) {
            if (location == null) {
                return false;
            }
            // The bounds are strict, so a point lying exactly on an edge counts as outside.
            return location.getLat() > getLeftBottomLat() &&
                    location.getLon() > getLeftBottomLon() &&
                    location.getLat() < getRightTopLat() &&
                    location.getLon() < getRightTopLon();
        }
    }

    /**
     * Fixed box given by its lower-left and upper-right corners.
     */
    public static class ShunYiArea implements VrAreaFilter {
        private final double leftBottomLat = 40.18728;
        private final double leftBottomLon = 116.711940;
        private final double rightTopLat = 40.20671;
        private final double rightTopLon = 116.748040;

        @Override
        public double getLeftBottomLat() {
            return leftBottomLat;
        }

        @Override
        public double getLeftBottomLon() {
            return leftBottomLon;
        }

        @Override
        public double getRightTopLat() {
            return rightTopLat;
        }

        @Override
        public double getRightTopLon() {
            return rightTopLon;
        }
    }

    public static class OCHArea implements VrAreaFilter {


        @Override
        public double getLeftBottomLat() {
            return 39.976450;
        }

        @Override
        public double getLeftBottomLon() {
            return 116.416730;
        }

        @Override
        public double getRightTopLat() {
            return 0;
        }

        @Override
        public double getRightTopLon() {
            return 0;
        }
    }

    public static class HuiXinXiJieArea implements VrAreaFilter {


        @Override
        public double getLeftBottomLat() {
            return 39.96741320378243;
        }

        @Override
        public double getLeftBottomLon() {
            return 116.41045709250723;
        }

        @Override
        public double getRightTopLat() {
            return 39.98232698552779;
        }

        @Override
        public double getRightTopLon() {
            return 116.41879656379113;
        }
    }
}
