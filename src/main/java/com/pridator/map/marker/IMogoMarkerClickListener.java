package com.pridator.map.marker;

/**
 * Receives marker clicks; true means the click is handled.
 */
public interface IMogoMarkerClickListener {
    boolean onMarkerClicked(IMogoMarker marker);
}
