package com.pridator.map;

import android.os.Bundle;
import android.view.View;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * A map view with its lifecycle, to be driven by the hosting activity or fragment.
 */
public interface IMogoMapView {

    /**
     * The Android view to put in a layout.
     */
    View getMapView();

    IMogoMap getMap();

    void onCreate(Bundle bundle);

    void onResume();

    void onPause();

    void onDestroy();

    void onSaveInstanceState(Bundle bundle);

    void onLowMemory();

    void emphasizeMyLocation();

    /**
     * Moves the camera to the point.
     */
    void moveToCenter(MogoLatLng point);
}
