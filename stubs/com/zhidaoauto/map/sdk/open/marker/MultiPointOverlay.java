// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

/**
 * A batch of markers added at once.
 */
public class MultiPointOverlay {
    private final MultiPointOverlayOptions options;

    public MultiPointOverlay(MultiPointOverlayOptions options) {
        this.options = options;
    }

    public MultiPointOverlayOptions getOptions() {
        return options;
    }
}
