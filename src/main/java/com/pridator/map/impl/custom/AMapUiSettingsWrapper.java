/*
 * Adapts IMogoUiSettings to the SDK's MapAutoViewHelper by forwarding each call unchanged; it
 * keeps no state, and the helper given to the constructor must not be null.
 */
package com.pridator.map.impl.custom;

import com.pridator.map.IMogoUiSettings;
import com.zhidaoauto.map.sdk.open.view.MapAutoViewHelper;

/**
 * IMogoUiSettings over the helper it was created with.
 */
public class AMapUiSettingsWrapper implements IMogoUiSettings {

    private final MapAutoViewHelper mHelper;

    public AMapUiSettingsWrapper(MapAutoViewHelper helper) {
        this.mHelper = helper;
    }

    @Override
    public void setZoomGesturesEnabled(boolean enabled) {
        mHelper.setZoomGesturesEnabled(enabled);
    }
}
