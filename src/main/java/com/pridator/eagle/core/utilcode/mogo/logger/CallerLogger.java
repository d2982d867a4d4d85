/*
 * A stateless singleton whose d, i, w and e methods pass the tag and message unchanged to Log.d,
 * Log.i, Log.w and Log.e, with no filtering of their own.
 */
package com.pridator.eagle.core.utilcode.mogo.logger;

import android.util.Log;

/**
 * The host's logger, writing through android.util.Log.
 */
public final class CallerLogger {
    public static final CallerLogger INSTANCE = new CallerLogger();

    private CallerLogger() {
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
