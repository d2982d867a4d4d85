package com.pridator.map.uicontroller;

/**
 * Map display modes.
 */
public enum EnumMapUI {
    Type_Light, Type_Night, Type_VR
}
