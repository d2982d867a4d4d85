package com.pridator.map.marker;

import android.view.View;

/**
 * Makes the info window view of a marker.
 */
public interface IMogoInfoWindowAdapter {
    View getInfoWindow(IMogoMarker marker);
}
