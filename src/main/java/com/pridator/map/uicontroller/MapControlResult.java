package com.pridator.map.uicontroller;

/**
 * Outcome of a camera call: done, limit already reached, or not possible.
 */
public enum MapControlResult {
    SUCCESS, TARGET, ERROR
}
