/*
 * Plain holder for one point of interest, filled field by field through setters and read back
 * through getters that return each value as stored. None of the setters validates or copies, so
 * string fields stay null and distance stays 0 until set, and the three MogoLatLng fields share
 * the objects passed in. The same type sits in the pois list of MogoRegeocodeAddress, in
 * MogoPoiResult, in IMogoPoiSearch.searchPOIId and in both IMogoPoiSearchListener callbacks, so a
 * change to it reaches all of them.
 */
package com.pridator.map.search.geo;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * A point of interest.
 */
public class MogoPoiItem {
    private String adCode;
    private String adName;
    private String businessArea;
    private String cityCode;
    private String cityName;
    private String direction;
    private String email;
    private String parkingType;
    /**
     * A plain String with no format check; IMogoPoiSearch.searchPOIId and searchPOIIdAsyn also
     * take their id as a String.
     */
    private String poiId;
    private String postcode;
    private String provinceCode;
    private String provinceName;
    private String shopID;
    private String snippet;
    private String tel;
    private String typeCode;
    private String title;
    private String typeDes;
    private String website;
    /**
     * The only numeric field; as an int it defaults to 0, so a 0 cannot be told apart from a
     * distance that was never set.
     */
    private int distance;
    /**
     * Three separate positions are kept in enter, exit and point; each may be null on its own, and
     * nothing requires enter or exit to be set when point is.
     */
    private MogoLatLng enter;
    private MogoLatLng exit;
    private MogoLatLng point;

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getAdName() { return adName; }

    public void setAdName(String adName) { this.adName = adName; }

    public String getBusinessArea() { return businessArea; }

    public void setBusinessArea(String businessArea) { this.businessArea = businessArea; }

    public String getCityCode() { return cityCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getCityName() { return cityName; }

    public void setCityName(String cityName) { this.cityName = cityName; }

    public String getDirection() { return direction; }

    public void setDirection(String direction) { this.direction = direction; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    public String getParkingType() { return parkingType; }

    public void setParkingType(String parkingType) { this.parkingType = parkingType; }

    public String getPoiId() { return poiId; }

    public void setPoiId(String poiId) { this.poiId = poiId; }

    public String getPostcode() { return postcode; }

    public void setPostcode(String postcode) { this.postcode = postcode; }

    public String getProvinceCode() { return provinceCode; }

    public void setProvinceCode(String provinceCode) { this.provinceCode = provinceCode; }

    public String getProvinceName() { return provinceName; }

    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

    public String getShopID() { return shopID; }

    public void setShopID(String shopID) { this.shopID = shopID; }

    public String getSnippet() { return snippet; }

    public void setSnippet(String snippet) { this.snippet = snippet; }

    public String getTel() { return tel; }

    public void setTel(String tel) { this.tel = tel; }

    public String getTypeCode() { return typeCode; }

    public void setTypeCode(String typeCode) { this.typeCode = typeCode; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getTypeDes() { return typeDes; }

    public void setTypeDes(String typeDes) { this.typeDes = typeDes; }

    public String getWebsite() { return website; }

    public void setWebsite(String website) { this.website = website; }

    public int getDistance() { return distance; }

    public void setDistance(int distance) { this.distance = distance; }

    public MogoLatLng getEnter() { return enter; }

    public void setEnter(MogoLatLng enter) { this.enter = enter; }

    public MogoLatLng getExit() { return exit; }

    public void setExit(MogoLatLng exit) { this.exit = exit; }

    public MogoLatLng getPoint() { return point; }

    public void setPoint(MogoLatLng point) { this.point = point; }
}
