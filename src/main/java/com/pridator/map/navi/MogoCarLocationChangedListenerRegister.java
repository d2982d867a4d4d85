package com.pridator.map.navi;

/**
 * Holds the one car location listener of the process.
 */
public class MogoCarLocationChangedListenerRegister {

    private static final MogoCarLocationChangedListenerRegister sInstance = new MogoCarLocationChangedListenerRegister();

    private volatile IMogoCarLocationChangedListener mListener;

    private MogoCarLocationChangedListenerRegister() {
    }

    public static MogoCarLocationChangedListenerRegister getInstance() {
        return sInstance;
    }

    public IMogoCarLocationChangedListener getListener() {
        return mListener;
    }

    /**
     * Replaces the listener; null removes it.
     */
    public void setListener(IMogoCarLocationChangedListener listener) {
        mListener = listener;
    }
}
