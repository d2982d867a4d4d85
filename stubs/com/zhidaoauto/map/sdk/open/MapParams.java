// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open;

/**
 * Parameters handed to MapAutoApi.init; each setter returns this.
 */
public class MapParams {
    /** Lets MapParams.Companion.init() compile as it does for a Kotlin companion object. */
    public static final Companion Companion = new Companion();

    private boolean debugMode;
    private int coordinateType;
    private int perspectiveMode;
    private float pointToCenterX;
    private float pointToCenterY;
    private int styleMode;

    public static final class Companion {
        private Companion() {
        }

        /** A new parameter set. */
        public MapParams init() {
            return new MapParams();
        }
    }

    public MapParams setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public MapParams setCoordinateType(int coordinateType) {
        this.coordinateType = coordinateType;
        return this;
    }

    public MapParams setPerspectiveMode(int perspectiveMode) {
        this.perspectiveMode = perspectiveMode;
        return this;
    }

    /** Screen point (fractions of width and height) the map centre is drawn at. */
    public MapParams setPointToCenter(float x, float y) {
        this.pointToCenterX = x;
        this.pointToCenterY = y;
        return this;
    }

    public MapParams setStyleMode(int styleMode) {
        this.styleMode = styleMode;
        return this;
    }

    public float getPointToCenterX() { return pointToCenterX; }

    public float getPointToCenterY() { return pointToCenterY; }

    public int getStyleMode() { return styleMode; }
}
