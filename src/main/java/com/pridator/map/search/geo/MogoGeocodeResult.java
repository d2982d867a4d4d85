package com.pridator.map.search.geo;

import java.util.List;

/**
 * The addresses found for a place name.
 */
public class MogoGeocodeResult {
    private List<MogoGeocodeAddress> addresses;

    public List<MogoGeocodeAddress> getAddresses() { return addresses; }

    public void setAddresses(List<MogoGeocodeAddress> addresses) { this.addresses = addresses; }
}
