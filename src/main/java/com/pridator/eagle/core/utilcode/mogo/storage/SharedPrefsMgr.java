/*
 * Stores strings in the default SharedPreferences. Each getInstance call builds a new wrapper, but
 * all of them reach the same preferences file of the context's package.
 */
package com.pridator.eagle.core.utilcode.mogo.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Writes to the app's default SharedPreferences, where the host reads them.
 */
public final class SharedPrefsMgr {
    private final SharedPreferences mPrefs;

    private SharedPrefsMgr(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPrefsMgr getInstance(Context context) {
        return new SharedPrefsMgr(context);
    }

    public void putString(String key, String value) {
        // apply saves the value in memory at once and to disk later, and returns no success
        // result.
        mPrefs.edit().putString(key, value).apply();
    }
}
