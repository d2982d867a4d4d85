// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

/**
 * The address at a point, taken from the nearest loaded POI, with the POIs around it. Without a
 * POI every part is null and the POI list is empty; the parts a POI lacks are null.
 */
public class RegeocodeAddress {
    private final PoiItem poi;
    private final List<PoiItem> poiList;

    public RegeocodeAddress(PoiItem nearest, List<PoiItem> poiList) {
        this.poi = nearest;
        this.poiList = poiList;
    }

    public String getAdCode() { return poi == null ? null : poi.getAdCode(); }

    public String getBuilding() { return null; }

    public String getCity() { return poi == null ? null : poi.getCityName(); }

    public String getCityCode() { return poi == null ? null : poi.getCityCode(); }

    public String getCountry() { return null; }

    public String getDistrict() { return poi == null ? null : poi.getAdName(); }
    /** The POI's snippet. */
    public String getFormatAddress() { return poi == null ? null : poi.getSnippet(); }

    public String getNeighborhood() { return null; }

    public String getProvince() { return poi == null ? null : poi.getProvinceName(); }

    public String getTowncode() { return null; }

    public String getTownship() { return null; }

    public List<PoiItem> getPoiList() { return poiList; }
}
