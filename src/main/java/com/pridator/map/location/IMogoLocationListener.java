package com.pridator.map.location;

import com.pridator.eagle.core.data.map.MogoLocation;

/**
 * Receives location fixes; each call gets its own copy.
 */
public interface IMogoLocationListener {
    void onLocationChanged(MogoLocation location);
}
