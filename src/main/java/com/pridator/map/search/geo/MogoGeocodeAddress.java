/*
 * Plain holder for one geocoding match, carried in the addresses list of MogoGeocodeResult. Each
 * field has a getter and a setter that store and return it unchanged, with no validation, so every
 * field reads as null until it is set. Every value is a String except latlng, and nothing keeps
 * the fields consistent with each other.
 */
package com.pridator.map.search.geo;

import com.pridator.eagle.core.data.map.MogoLatLng;

/**
 * An address found for a place name.
 */
public class MogoGeocodeAddress {
    /**
     * The getter is spelled getAdcode here but getAdCode in MogoRegeocodeAddress, MogoPoiItem and
     * MogoTip.
     */
    private String adcode;
    private String building;
    private String city;
    private String district;
    private String formatAddress;
    private String level;
    private String neighborhood;
    private String province;
    private String township;
    /**
     * The setter stores the reference passed in, so the caller's MogoLatLng object is shared
     * rather than copied.
     */
    private MogoLatLng latlng;

    public String getAdcode() { return adcode; }

    public void setAdcode(String adcode) { this.adcode = adcode; }

    public String getBuilding() { return building; }

    public void setBuilding(String building) { this.building = building; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getFormatAddress() { return formatAddress; }

    public void setFormatAddress(String formatAddress) { this.formatAddress = formatAddress; }

    public String getLevel() { return level; }

    public void setLevel(String level) { this.level = level; }

    public String getNeighborhood() { return neighborhood; }

    public void setNeighborhood(String neighborhood) { this.neighborhood = neighborhood; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getTownship() { return township; }

    public void setTownship(String township) { this.township = township; }

    public MogoLatLng getLatlng() { return latlng; }

    public void setLatlng(MogoLatLng latlng) { this.latlng = latlng; }
}
