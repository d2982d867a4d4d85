/*
 * Takes a query and a listener through setters plus a no-argument request call, whose tips arrive
 * through IMogoInputtipsListener.
 */
package com.pridator.map.search.inputtips;

import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;

/**
 * Suggests places for typed text.
 */
public interface IMogoInputtipsSearch {

    void setQuery(MogoInputtipsQuery query);

    void setInputtipsListener(IMogoInputtipsListener listener);

    void requestInputtipsAsyn();

    void destroy();
}
