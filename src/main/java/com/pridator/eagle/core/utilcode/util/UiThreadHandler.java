/*
 * Queues runnables on the main looper, building a new Handler on each call; each method returns
 * false when the message could not be queued.
 */
package com.pridator.eagle.core.utilcode.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class UiThreadHandler {

    private UiThreadHandler() {
    }

    public static boolean post(Runnable r) {
        return new Handler(Looper.getMainLooper()).post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        return new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }
}
