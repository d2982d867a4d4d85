/*
 * Plain holder for the address found for one point, reached through
 * MogoRegeocodeResult.getRegeocodeAddress. Every field is a String except pois, each with a getter
 * and setter that store and return it unchanged, so unset fields read as null. Unlike
 * MogoGeocodeAddress it carries no coordinate field.
 */
package com.pridator.map.search.geo;

import java.util.List;

/**
 * The address of a point, with the POIs around it.
 */
public class MogoRegeocodeAddress {
    private String adCode;
    private String building;
    private String city;
    private String cityCode;
    private String country;
    private String district;
    private String formatAddress;
    private String neighborhood;
    private String province;
    private String towncode;
    private String township;
    /**
     * Holds MogoPoiItem objects, the same type POI searches return; the list is stored by
     * reference and is null rather than empty when never set, so check it before iterating.
     */
    private List<MogoPoiItem> pois;

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getBuilding() { return building; }

    public void setBuilding(String building) { this.building = building; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getCityCode() { return cityCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getFormatAddress() { return formatAddress; }

    public void setFormatAddress(String formatAddress) { this.formatAddress = formatAddress; }

    public String getNeighborhood() { return neighborhood; }

    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getTowncode() { return towncode; }

    public void setTowncode(String towncode) { this.towncode = towncode; }

    public String getTownship() { return township; }

    public void setTownship(String township) { this.township = township; }

    public List<MogoPoiItem> getPois() { return pois; }

    public void setPois(List<MogoPoiItem> pois) { this.pois = pois; }
}
