/*
 * Checks whether the two map apps named by the package constants are installed, and hands either
 * one a driving route. Each route is a URI in that app's own scheme, opened with an ACTION_VIEW
 * intent pinned to the app's package. Both builders treat a start latitude of 0 as no start point
 * and leave the start out of the URI.
 */
package com.garteren.uav.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.garteren.uav.app.MyApp;

public class MapUtil {
    private static final String PN_GAODE_MAP = "com.autonavi.minimap";
    private static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";

    public static boolean isGdMapInstalled() {
        return MapHelper.isInstalled(PN_GAODE_MAP, MyApp.getAppContext());
    }

    public static boolean isBaiduMapInstalled() {
        return MapHelper.isInstalled(PN_BAIDU_MAP, MyApp.getAppContext());
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan?sourceApplication=")
                .append(context.getPackageName());
        if (slat != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(sname);
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(dname)
                .append("&dev=0&t=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        // setPackage sends the intent only to that app. startActivity is not guarded here, because
        // the install checks are separate calls.
        intent.setPackage(PN_GAODE_MAP);
        context.startActivity(intent);
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0) {
            // With a start point, origin=name:<sname>|latlng:<slat>,<slon>& comes before the
            // destination. The coordinates are declared as gcj02 and the mode is driving.
            uri.append("origin=name:").append(sname).append("|latlng:").append(slat).append(",").append(slon).append("&");
        }
        uri.append("destination=name:").append(dname).append("|latlng:").append(dlat).append(",").append(dlon)
                .append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
        intent.setPackage(PN_BAIDU_MAP);
        context.startActivity(intent);
    }
}
