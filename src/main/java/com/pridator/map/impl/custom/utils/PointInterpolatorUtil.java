/*
 * Densifies and snaps route polylines. interpolate inserts points in place into a MogoLatLng list
 * so that every original gap longer than two meters is split, and it logs each measured distance.
 * mergeToRoad narrows the road to two neighbouring indices by recursive halving in
 * getCloseTwoPoint. getFootAndMinDistance then projects the point onto that segment and measures
 * the distance to the foot.
 */
package com.pridator.map.impl.custom.utils;

import com.pridator.cloud.commons.utils.CoordinateUtils;
import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.List;

/**
 * 计算行车线稀疏的补充距离点
 */
public class PointInterpolatorUtil {
    //区间标准，单位：米
    private static final int DISTANCE_THRESHOLD = 2;

    private static final String TAG = "PointInterpolatorUtil";

    /**
     * 固定间距2米
     */
    @Deprecated
    public static void interpolate(List<MogoLatLng> points) {
        if (points.size() < 2) {
            return;
        }

        // Inserted points shift later indices, so i is advanced past each insertion. After the
        // inner loop, i sits on the last inserted point, and the loop's own increment lands on the
        // original next point, so the new short gaps are never measured again.
        for (int i = 0; i < points.size() - 1; i++) {
            MogoLatLng current = points.get(i);
            MogoLatLng next = points.get(i + 1);

            float distance = CoordinateUtils.calculateLineDistance(current.lon, current.lat, next.lon, next.lat);
            CallerLogger.INSTANCE.d(TAG, i + ": " + distance);

            // 如果两个点之间的距离大于阈值（2米）
            if (distance > DISTANCE_THRESHOLD) {
                // 计算需要插入的点的数量
                int n = (int) (distance / DISTANCE_THRESHOLD) + 1;
                // For example, a 5 m gap gives n = (int)2.5 + 1 = 3, so two points are added. The
                // first is one third of the way to next, and the second is half of the remaining
                // span, giving three equal steps of about 1.67 m. The list must accept add.
                for (int j = 1; j < n; j++) {
                    // 根据公式计算新的纬度和经度
                    // current is the start or the point inserted last, n - j + 1 equal steps short of next.
                    double newLat = current.lat + (next.lat - current.lat) / (n - j + 1);
                    double newLon = current.lon + (next.lon - current.lon) / (n - j + 1);

                    // 输出调试信息
                    CallerLogger.INSTANCE.d(TAG,
                            "distance: " + distance +
                                    ", j: " + j +
                                    ", nextLat: " + next.lat +
                                    ", nextLon: " + next.lon +
                                    ", newLat: " + newLat +
                                    ", newLon: " + newLon);

                    // 在当前点和下一点之间插入新的点
                    points.add(i + 1, new MogoLatLng(newLat, newLon));

                    i++; // 选中下一点
                    current = points.get(i); // 重新设置当前点
                }
            }
        }
    }

    /**
     * 计算点在路网上的垂点
     *
     * @param lon  经度
     * @param lat  纬度
     * @param road 路网数据
     * @return 垂点的经纬度坐标及到垂点的距离，垂点不在线段上时全为-1
     */
    public static double[] mergeToRoad(double lon, double lat, List<LonLatPoint> road) {

        // The search starts on the whole road and ends only once the range spans two adjacent
        // indices.
        int closeStart = 0;
        int closeEnd = road.size() - 1;

        int[] result = getCloseTwoPoint(closeStart, closeEnd, lon, lat, road);

        LonLatPoint start = road.get(result[0]);
        LonLatPoint end = road.get(result[1]);


        return getFootAndMinDistance(new double[]{lon, lat}, new double[]{start.getLongitude(), start.getLatitude()}, new double[]{end.getLongitude(), end.getLatitude()});
    }

    /**
     * Each call measures the point's distance to the two range ends and moves the farther end
     * halfway toward the nearer one. For indices 0..8 with the start nearer, the range becomes
     * 0..4, then 0..2, then 0..1. Inner vertices are never measured.
     */
    private static int[] getCloseTwoPoint(int closeStart, int closeEnd, double lon, double lat, List<LonLatPoint> road) {
        if (closeEnd - closeStart == 1) {
            return new int[]{closeStart, closeEnd};
        }
        LonLatPoint start = road.get(closeStart);
        LonLatPoint end = road.get(closeEnd);
        float startDistance = CoordinateUtils.calculateLineDistance(start.getLongitude(), start.getLatitude(), lon, lat);
        float endDistance = CoordinateUtils.calculateLineDistance(end.getLongitude(), end.getLatitude(), lon, lat);
        if (startDistance > endDistance) {
            closeStart += (closeEnd - closeStart) / 2;
        } else {
            closeEnd -= (closeEnd - closeStart) / 2;
        }
        return getCloseTwoPoint(closeStart, closeEnd, lon, lat, road);
    }

    /**
     * p, start and end are {lon, lat}. cross is the dot product in raw degrees, and a ratio
     * cross/d2 outside 0..1 means the foot lies beyond an end, so all three results stay -1. For
     * example, start (0,0), end (2,0) and p (1,1) give cross 2, d2 4, r 0.5 and foot (1,0).
     */
    private static double[] getFootAndMinDistance(double[] p, double[] start, double[] end) {
        double[] result = new double[]{-1, -1, -1};
        double cross = (end[0] - start[0]) * (p[0] - start[0]) +
                (end[1] - start[1]) * (p[1] - start[1]);
        if (cross < 0) {
            return result;
        }
        double d2 = (end[0] - start[0]) * (end[0] - start[0]) +
                (end[1] - start[1]) * (end[1] - start[1]);
        if (cross > d2) {
            return result;
        }
        double r = cross / d2;
        result[0] = start[0] + (end[0] - start[0]) * r;
        result[1] = start[1] + (end[1] - start[1]) * r;
        result[2] = CoordinateUtils.calculateLineDistance(result[0], result[1], p[0], p[1]);
        return result;
    }

}
