package com.pridator.eagle.core.utilcode.mogo.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * Short tips as Toasts, once the host has given the application context.
 */
public final class TipToast {
    private static Context sContext;

    private TipToast() {
    }

    public static void init(Context context) {
        sContext = context;
    }

    /** Shows a short Toast; does nothing before init. */
    public static void shortTip(String text) {
        if (sContext == null) {
            return;
        }
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }
}
