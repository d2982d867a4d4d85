// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.location;

/**
 * One RTK sample from the autopilot, fed to LocationClient.updateRTKAutoPilotLocation.
 */
public class RTKAutopilotLocationBean {
    private double yaw_rate;
    private double heading;
    private double acceleration;
    private double alt;
    private double lon;
    private double lat;
    private long systemTime;
    private long satelliteTime;
    private float gnss_speed;

    public void setYaw_rate(double yaw_rate) { this.yaw_rate = yaw_rate; }

    public double getHeading() { return heading; }

    public void setHeading(double heading) { this.heading = heading; }

    public double getAcceleration() { return acceleration; }

    public void setAcceleration(double acceleration) { this.acceleration = acceleration; }

    public double getAlt() { return alt; }

    public void setAlt(double alt) { this.alt = alt; }

    public double getLon() { return lon; }

    public void setLon(double lon) { this.lon = lon; }

    public double getLat() { return lat; }

    public void setLat(double lat) { this.lat = lat; }

    public long getSystemTime() { return systemTime; }

    public void setSystemTime(long systemTime) { this.systemTime = systemTime; }

    public long getSatelliteTime() { return satelliteTime; }

    public void setSatelliteTime(long satelliteTime) { this.satelliteTime = satelliteTime; }

    public float getGnss_speed() { return gnss_speed; }

    public void setGnss_speed(float gnss_speed) { this.gnss_speed = gnss_speed; }
}
