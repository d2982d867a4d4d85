package com.pridator.map.marker;

import android.view.View;

/**
 * Makes a view that is drawn as the marker icon.
 */
public interface IMogoMarkerIconViewCreator {
    View createView(IMogoMarker marker);
}
