package com.pridator.map.location;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Holds the location listeners of the process. Iterate the set while holding its monitor.
 */
public class MogoLocationListenerRegister {

    private static final MogoLocationListenerRegister sInstance = new MogoLocationListenerRegister();

    private final Set<IMogoLocationListener> mListeners = Collections.synchronizedSet(new LinkedHashSet<>());

    private MogoLocationListenerRegister() {
    }

    public static MogoLocationListenerRegister getInstance() {
        return sInstance;
    }

    /**
     * The live set, in the order listeners were added.
     */
    public Set<IMogoLocationListener> getListeners() {
        return mListeners;
    }
}
