package com.pridator.eagle.core.data.config;

/**
 * Build settings of the HD map that the host sets.
 */
public final class HdMapBuildConfig {
    /** Drawable of the car icon in VR areas. */
    public static int currentCarVrIconRes;

    private HdMapBuildConfig() {
    }
}
