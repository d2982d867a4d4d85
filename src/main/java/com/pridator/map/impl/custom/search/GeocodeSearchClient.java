/*
 * Bridges the module's geocoding interface to the SDK's GeocodeSearch. The constructor creates the
 * SDK client and registers this object as its listener. Queries go out through
 * ObjectUtils.fromMogo, and results come back through onGeocodeSearched and onRegeocodeSearched,
 * which pass them through ObjectUtils.fromAMap to whatever listener is set at that moment. After
 * destroy, queries are ignored and late results are dropped.
 */
package com.pridator.map.impl.custom.search;

import android.content.Context;

import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.search.geo.IMogoGeoSearch;
import com.pridator.map.search.geo.IMogoGeoSearchListener;
import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;
import com.zhidaoauto.map.sdk.open.query.GeocodeResult;
import com.zhidaoauto.map.sdk.open.query.GeocodeSearch;
import com.zhidaoauto.map.sdk.open.query.OnGeocodeSearchListener;
import com.zhidaoauto.map.sdk.open.query.RegeocodeResult;

/**
 * Wraps the SDK GeocodeSearch and forwards its callbacks to an IMogoGeoSearchListener.
 */
public class GeocodeSearchClient implements IMogoGeoSearch, OnGeocodeSearchListener {

    private static final String TAG = "GeocodeSearchClient";

    private GeocodeSearch mClient;
    private IMogoGeoSearchListener mListener;

    public GeocodeSearchClient(Context context) {
        mClient = new GeocodeSearch(context);
        // Results that arrive before setGeoSearchListener is called are dropped, not queued, so
        // set the listener before sending the first query.
        mClient.setOnGeocodeSearchListener(this);
    }

    @Override
    public void setGeoSearchListener(IMogoGeoSearchListener listener) {
        this.mListener = listener;
    }

    @Override
    public void getFromLocationNameAsyn(MogoGeocodeQuery query) {
        if (mClient != null) {
            mClient.getFromLocationNameAsyn(ObjectUtils.fromMogo(query));
        }
    }

    @Override
    public void getFromLocationAsyn(MogoRegeocodeQuery query) {
        if (mClient != null) {
            mClient.getFromLocationAsyn(ObjectUtils.fromMogo(query));
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // A non-zero rCode is only logged; the result is still forwarded together with the code,
        // so the listener must check the code itself.
        if (rCode != 0) {
            CallerLogger.INSTANCE.e(TAG, "errorCode is " + rCode);
        }
        if (mListener != null) {
            mListener.onGeocodeSearched(ObjectUtils.fromAMap(result), rCode);
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        if (rCode != 0) {
            CallerLogger.INSTANCE.e(TAG, "errorCode is " + rCode);
        }
        if (mListener != null) {
            mListener.onRegeocodeSearched(ObjectUtils.fromAMap(result), rCode);
        }
    }

    @Override
    public void destroy() {
        // Dropping both references makes the null checks skip later queries and callbacks, but the
        // SDK client still holds this object as its listener.
        this.mClient = null;
        this.mListener = null;
    }
}
