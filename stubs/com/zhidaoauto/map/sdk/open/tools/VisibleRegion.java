// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.tools;

import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

/**
 * The part of the map the view shows, by its bottom-left and top-right corners.
 */
public class VisibleRegion {
    private final LonLatPoint leftBottomPoint;
    private final LonLatPoint rightTopPoint;

    public VisibleRegion(LonLatPoint leftBottomPoint, LonLatPoint rightTopPoint) {
        this.leftBottomPoint = leftBottomPoint;
        this.rightTopPoint = rightTopPoint;
    }

    public LonLatPoint getLeftBottomPoint() { return leftBottomPoint; }

    public LonLatPoint getRightTopPoint() { return rightTopPoint; }
}
