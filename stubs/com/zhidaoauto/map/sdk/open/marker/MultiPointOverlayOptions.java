// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import java.util.ArrayList;

/**
 * Options of a batch of markers drawn with one icon.
 */
public class MultiPointOverlayOptions {
    private ArrayList<MarkerOptions> data = new ArrayList<>();
    private int markerIcon;

    public void setData(ArrayList<MarkerOptions> data) {
        this.data = data;
    }

    public ArrayList<MarkerOptions> getData() {
        return data;
    }

    public void setMarkerIcon(int markerIcon) {
        this.markerIcon = markerIcon;
    }

    public int getMarkerIcon() {
        return markerIcon;
    }
}
