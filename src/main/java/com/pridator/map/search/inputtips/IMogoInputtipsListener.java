package com.pridator.map.search.inputtips;

import java.util.List;

/**
 * Receives the tips of a successful request.
 */
public interface IMogoInputtipsListener {
    void onGetInputtips(List<MogoTip> tips);
}
