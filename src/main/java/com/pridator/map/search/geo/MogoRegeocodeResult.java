/*
 * Wraps one MogoRegeocodeAddress for onRegeocodeSearched; it stays null until setRegeocodeAddress
 * is called.
 */
package com.pridator.map.search.geo;

/**
 * The address found for a point.
 */
public class MogoRegeocodeResult {
    private MogoRegeocodeAddress regeocodeAddress;

    public MogoRegeocodeAddress getRegeocodeAddress() { return regeocodeAddress; }

    public void setRegeocodeAddress(MogoRegeocodeAddress regeocodeAddress) { this.regeocodeAddress = regeocodeAddress; }
}
