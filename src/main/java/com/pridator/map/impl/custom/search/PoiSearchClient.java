/*
 * Bridges the SDK POI search to the Mogo POI search interface. It keeps the Mogo query and bound
 * and pushes converted copies of them to an SDK PoiSearch. Synchronous searches return converted
 * results and wrap any exception in MogoMapException. Asynchronous searches come back through SDK
 * callbacks on this object, which convert the results and forward them to the listener. If
 * building the SDK client throws, mClient stays null, so every search returns null or does
 * nothing, which is the same state destroy leaves behind.
 */
package com.pridator.map.impl.custom.search;

import android.content.Context;

import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.map.exception.MogoMapException;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.poisearch.IMogoPoiSearch;
import com.pridator.map.search.poisearch.IMogoPoiSearchListener;
import com.pridator.map.search.poisearch.MogoPoiResult;
import com.pridator.map.search.poisearch.MogoSearchBound;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;
import com.zhidaoauto.map.sdk.open.query.OnPoiSearchListener;
import com.zhidaoauto.map.sdk.open.query.PoiItem;
import com.zhidaoauto.map.sdk.open.query.PoiSearch;
import com.zhidaoauto.map.sdk.open.query.PoiSearchResult;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class PoiSearchClient implements IMogoPoiSearch, OnPoiSearchListener {

    private static final String TAG = "PoiSearchClient";

    private PoiSearch mClient;
    /**
     * The Mogo-side query, kept alongside the converted copy handed to the SDK client.
     */
    private MogoPoiSearchQuery mQuery;
    private MogoSearchBound mBound;
    private IMogoPoiSearchListener mListener;

    public PoiSearchClient(Context context, MogoPoiSearchQuery query) {
        // Exceptions here are printed and swallowed, so the constructor never throws. Callers see
        // a missing client only as null results and silent async calls.
        try {
            this.mQuery = query;
            this.mClient = new PoiSearch(context, ObjectUtils.fromMogo(mQuery));
            mClient.setOnPoiSearchListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPoiSearchListener(IMogoPoiSearchListener listener) {
        this.mListener = listener;
    }

    @Override
    public void searchPOIAsyn() {
        if (mClient != null) {
            mClient.searchPOIAsyn();
        }
    }

    @Override
    public MogoPoiResult searchPOI() throws MogoMapException {
        if (mClient != null) {
            try {
                PoiSearchResult res = mClient.searchPOI();
                // Any SDK or conversion exception becomes a MogoMapException; a null mClient gives
                // null rather than an exception.
                return ObjectUtils.fromAMap(res);
            } catch (Exception e) {
                throw new MogoMapException(e);
            }
        }
        return null;
    }

    @Override
    public void setQuery(MogoPoiSearchQuery query) {
        this.mQuery = query;
        if (mClient != null) {
            mClient.setQuery(ObjectUtils.fromMogo(mQuery));
        }
    }

    @Override
    public MogoPoiItem searchPOIId(String id) throws MogoMapException {
        if (mClient != null) {
            try {
                PoiItem res = mClient.searchPOIId(id);
                return ObjectUtils.fromAMap(res);
            } catch (Exception e) {
                throw new MogoMapException(e);
            }
        }
        return null;
    }

    @Override
    public void searchPOIIdAsyn(String id) {
        if (mClient != null) {
            mClient.searchPOIIdAsyn(id);
        }
    }

    @Override
    public void setBound(MogoSearchBound searchBound) {
        this.mBound = searchBound;
        if (mClient != null) {
            mClient.setBound(ObjectUtils.fromMogo(mBound));
        }
    }

    /**
     * Category results are ignored, and no listener is notified.
     */
    @Override
    public void onPoiCategorySearched(@Nullable List poiCategory, int rCode) {

    }

    @Override
    public void onPoiSearched(PoiSearchResult result, int rCode) {
        // A nonzero code is logged but still forwarded: the listener receives the converted result
        // together with the same rCode, so it must check rCode itself.
        if (rCode != 0) {
            CallerLogger.INSTANCE.e(TAG, "errorCode is " + rCode);
        }
        if (mListener != null) {
            mListener.onPoiSearched(ObjectUtils.fromAMap(result), rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem result, int rCode) {

        if (rCode != 0) {
            CallerLogger.INSTANCE.e(TAG, "errorCode is " + rCode);
        }

        if (mListener != null) {
            mListener.onPoiItemSearched(ObjectUtils.fromAMap(result), rCode);
        }
    }

    @Override
    public void destroy() {
        // After this, every search returns null or does nothing on this instance.
        this.mQuery = null;
        this.mClient = null;
        this.mListener = null;
        this.mBound = null;
    }
}
