package com.pridator.eagle.core.utilcode.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class UiThreadHandler {
    private static Handler sHandler;

    private UiThreadHandler() {
    }

    /** The handler of the main Looper, made on first use. */
    private static synchronized Handler handler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    public static boolean post(Runnable r) {
        return handler().post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return handler().postDelayed(r, delayMillis);
    }
}
