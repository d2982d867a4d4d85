// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/** An input tip, taken from a loaded POI. */
public class Tip {
    private final PoiItem poi;

    public Tip(PoiItem poi) {
        this.poi = poi;
    }

    public String getAdcode() { return poi.getAdCode(); }
    /** The POI's snippet. */
    public String getAddress() { return poi.getSnippet(); }
    /** The POI's area name. */
    public String getDistrict() { return poi.getAdName(); }

    public String getName() { return poi.getTitle(); }

    public String getPoiID() { return poi.getPoiId(); }

    public LonLatPoint getLatPoint() { return poi.getLonLatPoint(); }

    public String getTypeCode() { return poi.getTypeCode(); }
}
