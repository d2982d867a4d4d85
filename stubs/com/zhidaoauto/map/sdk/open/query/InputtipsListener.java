// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.query;

import java.util.List;

/** Receives input tips, a list of Tip; code 0 is success. */
public interface InputtipsListener {
    void onGetInputtips(List tipList, int rCode);
}
