/*
 * Links SDK info-window callbacks to wrapped markers. getInfoWindow takes the IMogoMarker stored
 * as the SDK marker's object and asks that marker's own adapter for the view. When an adapter
 * exists it also registers itself as the click listener, and clicks go to the shared marker click
 * handler.
 */
package com.pridator.map.impl.custom.marker;

import android.view.View;

import com.pridator.map.impl.custom.AMapMarkerClickHandler;
import com.pridator.map.marker.IMogoInfoWindowAdapter;
import com.pridator.map.marker.IMogoMarker;
import com.zhidaoauto.map.sdk.open.abs.marker.InfoWindowAdapter;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.OnInfoWindowClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AMapInfoWindowAdapter implements InfoWindowAdapter, OnInfoWindowClickListener {

    @Nullable
    @Override
    public View getInfoContents(@Nullable Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View window = null;
        // Markers with no IMogoMarker object, or with no adapter, get a null window.
        if (marker.getMObject() instanceof IMogoMarker) {
            IMogoMarker mogo = (IMogoMarker) marker.getMObject();
            IMogoInfoWindowAdapter adapter = mogo.getInfoWindowAdapter();
            if (adapter != null) {
                window = adapter.getInfoWindow(mogo);
                marker.setOnInfoWindowClickListener(this);
            }
        }
        return window;
    }

    @Override
    public void onInfoWindowClick(@NotNull Marker marker) {
        AMapMarkerClickHandler.getInstance().handleMarkerClicked(marker);
    }
}
