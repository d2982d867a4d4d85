/*
 * Plain holder for one input tip delivered in IMogoInputtipsListener.onGetInputtips; each field is
 * stored and returned unchanged by its setter and getter and stays null until set. point is the
 * only coordinate field and shares the MogoLatLng passed to setPoint.
 */
package com.pridator.map.search.inputtips;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * An input tip: a place matching the typed text.
 */
public class MogoTip {
    private String adCode;
    private String address;
    private String district;
    private String name;
    /**
     * Spelled poiID here but poiId in MogoPoiItem, so the getters differ: getPoiID versus
     * getPoiId.
     */
    private String poiID;
    private String typeCode;
    private MogoLatLng point;

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getPoiID() { return poiID; }

    public void setPoiID(String poiID) { this.poiID = poiID; }

    public String getTypeCode() { return typeCode; }

    public void setTypeCode(String typeCode) { this.typeCode = typeCode; }

    public MogoLatLng getPoint() { return point; }

    public void setPoint(MogoLatLng point) { this.point = point; }
}
