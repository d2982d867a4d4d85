package com.pridator.map.location;

import com.pridator.eagle.core.data.map.MogoLocation;

/**
 * A location source. Listeners are shared by all clients through MogoLocationListenerRegister.
 */
public interface IMogoLocationClient {

    void start();

    /**
     * Starts locating; interval in milliseconds.
     */
    void start(long interval);

    void stop();

    void addLocationListener(IMogoLocationListener listener);

    void removeLocationListener(IMogoLocationListener listener);

    /**
     * The last fix, null once the client is destroyed.
     */
    MogoLocation getLastKnowLocation();

    void destroy();

    /**
     * Feeds a fix from outside, in a type the client knows.
     */
    void updateLocation(Object location);
}
