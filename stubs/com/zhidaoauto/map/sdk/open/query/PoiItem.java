// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

/**
 * A point of interest. Fields without a setter stay null.
 */
public class PoiItem implements Cloneable {
    private String adCode;
    private String adName;
    private String businessArea;
    private String cityCode;
    private String cityName;
    private String direction;
    private String email;
    private String parkingType;
    private final String poiId;
    private String postcode;
    private String provinceCode;
    private String provinceName;
    private String shopID;
    private final String snippet;
    private String tel;
    private final String typeCode;
    private final String title;
    private String typeDes;
    private String website;
    private int distance;
    private LonLatPoint enter;
    private LonLatPoint exit;
    private final LonLatPoint lonLatPoint;

    public PoiItem(String poiId, String title, String snippet, String typeCode, LonLatPoint point) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.typeCode = typeCode;
        this.lonLatPoint = point;
    }

    /** A copy of this item carrying the given distance, so loaded items stay unchanged. */
    PoiItem withDistance(int distance) {
        try {
            PoiItem copy = (PoiItem) clone();
            copy.distance = distance;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the title holds the text; an empty or null text matches nothing. */
    boolean titleHolds(String text) {
        return text != null && !text.isEmpty() && title != null && title.contains(text);
    }

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getAdName() { return adName; }

    public void setAdName(String adName) { this.adName = adName; }

    public String getBusinessArea() { return businessArea; }

    public String getCityCode() { return cityCode; }

    public String getCityName() { return cityName; }

    public void setCityName(String cityName) { this.cityName = cityName; }

    public String getDirection() { return direction; }

    public int getDistance() { return distance; }

    public void setDistance(int distance) { this.distance = distance; }

    public String getEmail() { return email; }

    public LonLatPoint getEnter() { return enter; }

    public LonLatPoint getExit() { return exit; }

    public String getParkingType() { return parkingType; }

    public String getPoiId() { return poiId; }

    public LonLatPoint getLonLatPoint() { return lonLatPoint; }

    public String getPostcode() { return postcode; }

    public String getProvinceCode() { return provinceCode; }

    public String getProvinceName() { return provinceName; }

    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

    public String getShopID() { return shopID; }

    public String getSnippet() { return snippet; }

    public String getTel() { return tel; }

    public String getTypeCode() { return typeCode; }

    public String getTitle() { return title; }

    public String getTypeDes() { return typeDes; }

    public String getWebsite() { return website; }
}
