// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/** An address found by name, taken from a loaded POI; the parts a POI lacks are null. */
public class GeocodeAddress {
    private final PoiItem poi;

    public GeocodeAddress(PoiItem poi) {
        this.poi = poi;
    }

    public String getAdcode() { return poi.getAdCode(); }

    public String getBuilding() { return null; }

    public String getCity() { return poi.getCityName(); }

    public String getDistrict() { return poi.getAdName(); }
    /** The POI's snippet. */
    public String getFormatAddress() { return poi.getSnippet(); }

    public String getLevel() { return null; }

    public String getNeighborhood() { return null; }

    public String getProvince() { return poi.getProvinceName(); }

    public String getTownship() { return null; }

    public LonLatPoint getLonlat() { return poi.getLonLatPoint(); }
}
