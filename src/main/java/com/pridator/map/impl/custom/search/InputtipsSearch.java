/*
 * Bridges the SDK input-tips search to the Mogo interfaces. The Mogo query is converted and handed
 * to an SDK Inputtips client, which calls back into this object. requestInputtipsAsyn starts a
 * search, and onGetInputtips converts the SDK tips and passes them to the registered listener. Set
 * the listener before requesting, because results that arrive with no listener are dropped.
 */
package com.pridator.map.impl.custom.search;

import android.content.Context;

import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.search.inputtips.IMogoInputtipsListener;
import com.pridator.map.search.inputtips.IMogoInputtipsSearch;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;
import com.zhidaoauto.map.sdk.open.query.Inputtips;
import com.zhidaoauto.map.sdk.open.query.InputtipsListener;
import com.zhidaoauto.map.sdk.open.query.InputtipsQuery;
import com.zhidaoauto.map.sdk.open.query.Tip;

import java.util.ArrayList;
import java.util.List;

public class InputtipsSearch implements IMogoInputtipsSearch, InputtipsListener {

    private static final String TAG = "InputtipsSearch";

    private InputtipsQuery mQuery;
    private Inputtips mClient;
    private IMogoInputtipsListener mListener;

    public InputtipsSearch(Context context, MogoInputtipsQuery query) {
        mQuery = ObjectUtils.fromMogo(query);
        mClient = new Inputtips(context, mQuery);
        // Registers this object as the SDK callback, so results come back through onGetInputtips.
        mClient.setInputtipsListener(this);
    }

    @Override
    public void setQuery(MogoInputtipsQuery query) {
        mQuery = ObjectUtils.fromMogo(query);
        if (mClient != null) {
            mClient.setQuery(mQuery);
        }
    }

    @Override
    public void setInputtipsListener(IMogoInputtipsListener listener) {
        this.mListener = listener;
    }

    @Override
    public void requestInputtipsAsyn() {
        if (mClient != null) {
            mClient.requestInputtipsAsyn();
        }
    }

    @Override
    public void onGetInputtips(List tipList, int rCode) {
        // Only code 0 reaches the listener; any other code is only logged, and the listener hears
        // nothing.
        if (rCode == 0) {
            if (mListener != null) {
                mListener.onGetInputtips(getResult(tipList));
            }
        } else {
            CallerLogger.INSTANCE.e(TAG, "errorcode = " + rCode);
        }
    }

    /**
     * Treats the callback's raw List as a list of Tip. Tips that fail conversion or have no point
     * are dropped, and null input gives an empty list.
     */
    private List<MogoTip> getResult(List<Tip> tips)
    {
        List<MogoTip> tipLists = new ArrayList<MogoTip>();
        if(tips != null){
            for (Tip temp : tips) {
                MogoTip tip = ObjectUtils.fromAMap(temp);
                if (tip == null || tip.getPoint() == null) {
                    continue;
                }
                tipLists.add(tip);
            }
        }
        return tipLists;
    }

    @Override
    public void destroy() {
        // With the client cleared, later setQuery and requestInputtipsAsyn calls do nothing.
        this.mClient = null;
        this.mListener = null;
        this.mQuery = null;
    }
}
