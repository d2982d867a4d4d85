/*
 * A mutable record of one location fix, with a plain getter and setter per field and no checks,
 * plus clone for an independent copy. Every field is a primitive or a String, so the shallow copy
 * made by Object.clone shares nothing that can be changed, and editing the copy leaves the source
 * untouched.
 */
package com.pridator.eagle.core.data.map;

/**
 * A location fix of the host.
 */
public class MogoLocation implements Cloneable {
    /**
     * Numeric fields start at zero and String fields at null until set; no setter checks ranges,
     * so a fix never given coordinates reads as latitude 0, longitude 0.
     */
    private int locType;
    private int satellite;
    private double speed;
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * bearing is a float while the other measured values are doubles, so a caller passing in a
     * double value loses precision here.
     */
    private float bearing;
    private String cityCode;
    private String cityName;
    private String provider;
    private String address;
    private String district;
    private String province;
    private String adCode;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public int getSatellite() {
        return satellite;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getBearing() {
        return bearing;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /** A field-by-field copy; every field is a primitive or an immutable String. */
    @Override
    public MogoLocation clone() {
        try {
            // Object.clone copies every field as is, and it does not throw here because the class
            // implements Cloneable.
            return (MogoLocation) super.clone();
        } catch (CloneNotSupportedException e) {
            // Reached only if the class stopped implementing Cloneable; it turns the checked
            // exception into an error instead of returning null.
            throw new AssertionError(e);
        }
    }
}
