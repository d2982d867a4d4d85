/*
 * Keeps a process-wide static map from a name to a string; getVal returns null for names never
 * put, and putVal replaces any earlier value.
 */
package com.pridator.map.impl.custom.utils;

import java.util.HashMap;
import java.util.Map;

public class ResIdCache {
    public static Map<String, String> sMarkerCachesResMd5Values = new HashMap<>();

    public static String getVal(String name) {
        return sMarkerCachesResMd5Values.get(name);
    }

    public static void putVal(String name, String val) {
        sMarkerCachesResMd5Values.put(name, val);
    }
}
