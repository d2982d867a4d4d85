/*
 * Holds the POIs of one search as an ArrayList stored by reference; it is null until setPois is
 * called.
 */
package com.pridator.map.search.poisearch;

import com.pridator.map.search.geo.MogoPoiItem;

import java.util.ArrayList;

/**
 * The POIs found by a search.
 */
public class MogoPoiResult {
    private ArrayList<MogoPoiItem> pois;

    public ArrayList<MogoPoiItem> getPois() { return pois; }

    public void setPois(ArrayList<MogoPoiItem> pois) { this.pois = pois; }
}
