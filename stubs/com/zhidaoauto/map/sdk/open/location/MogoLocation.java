// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.location;

/**
 * A location fix of the map SDK.
 */
public class MogoLocation {
    private double lat;
    private double lon;
    private double altitude;
    private double heading;
    private double speed;
    private double acceleration;
    private long duration;
    private String provider;
    private String cityCode;
    private String city;
    private String address;
    private String district;
    private String province;
    private String adCode;

    public double getLat() { return lat; }

    public void setLat(double lat) { this.lat = lat; }

    public double getLon() { return lon; }

    public void setLon(double lon) { this.lon = lon; }

    public double getAltitude() { return altitude; }

    public void setAltitude(double altitude) { this.altitude = altitude; }

    public double getHeading() { return heading; }

    public void setHeading(double heading) { this.heading = heading; }

    public double getSpeed() { return speed; }

    public void setSpeed(double speed) { this.speed = speed; }

    public double getAcceleration() { return acceleration; }

    public void setAcceleration(double acceleration) { this.acceleration = acceleration; }

    /** Time of the fix in milliseconds. */
    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public String getProvider() { return provider; }

    public void setProvider(String provider) { this.provider = provider; }

    public String getCityCode() { return cityCode; }

    public void setCityCode(String cityCode) { this.cityCode = cityCode; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getDistrict() { return district; }

    public void setDistrict(String district) { this.district = district; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }
}
