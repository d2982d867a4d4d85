/*
 * Holds two process-wide switches that read false until a setter runs; both are volatile, so a
 * value set on one thread is seen by later reads on any other.
 */
package com.pridator.commons.debug;

/**
 * Debug and module switches, off until the host sets them.
 */
public final class DebugConfig {
    private static volatile boolean sDebug;
    private static volatile boolean sOCHModule;

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isOCHModule() {
        return sOCHModule;
    }

    public static void setOCHModule(boolean och) {
        sOCHModule = och;
    }
}
