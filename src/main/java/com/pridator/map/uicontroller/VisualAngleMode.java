package com.pridator.map.uicontroller;

/**
 * Viewing distances and VR angles, with the code the map uses for each.
 */
public enum VisualAngleMode {
    MODE_CLOSE_SIGHT(0),
    MODE_MEDIUM_SIGHT(1),
    MODE_LONG_SIGHT(2),
    MAP_STYLE_VR_ANGLE_300(3),
    MAP_STYLE_VR_ANGLE_TOP(4),
    MAP_STYLE_VR_ANGLE_CROSS(5);

    private final int code;

    VisualAngleMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
