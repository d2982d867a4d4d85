// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import android.content.Context;

import com.zhidaoauto.map.sdk.open.data.MapDataApi;

import java.util.ArrayList;
import java.util.List;

/** Suggests loaded POIs whose title holds the typed text. Answers on the calling thread. */
public class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /** Hands the tips to the listener with code 0; an empty keyword gives no tips. */
    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String keyword = query == null ? null : query.getKeyword();
        for (PoiItem poi : MapDataApi.INSTANCE.getPois()) {
            if (poi.titleHolds(keyword)) tips.add(new Tip(poi));
        }
        if (listener != null) listener.onGetInputtips(tips, 0);
    }
}
