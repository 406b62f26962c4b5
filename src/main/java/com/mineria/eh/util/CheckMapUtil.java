/*
 * Lets the user pick one of three map apps found on the device and opens the destination in it.
 * showList() scans the installed packages for the names in MAP_PACKAGES and adds one bottom-sheet
 * item per app found. The label of the tapped item selects the invoke method, which builds a URI
 * from the destination map and starts it as an intent. When no app is found, a toast is shown
 * instead of the sheet.
 */
package com.mineria.eh.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.android.yfc.util.LogUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 判断本地地图应用
 */

public class CheckMapUtil {

    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    /**
     * The order here sets the order of the sheet items.
     */
    private static final String[] MAP_PACKAGES = new String[]{BAIDUMAP_PACKAGENAME, AUTONAVI_PACKAGENAME, QQMAP_PACKAGENAME};
    public static final String DESTINATION = "destination";
    /**
     * Map keys for the destination coordinates; the first intent sends them with coord_type=gcj02.
     */
    public static final String GCJO2_LNG = "gd_lng";
    public static final String GCJO2_LAT = "gd_lat";

    /**
     * Shows a bottom sheet of the installed map apps. destinationPosition should hold DESTINATION,
     * GCJO2_LAT and GCJO2_LNG. The coordinates are put into the URIs as-is and DESTINATION is
     * URI-encoded, so a missing key appears as "null".
     */
    public static void showList(Context context, Map<String, Object> destinationPosition) {
        final QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder
                .setTitle("本机地图")
                .setAddCancelBtn(true)
                .setGravityCenter(true)
                .setSkinManager(QMUISkinManager.defaultInstance(context))
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Switches on the item labels added below, so both sets of strings must stay
                    // identical; any other tag does nothing.
                    switch (tag) {
                        case "百度地图":
                            invokeBaiDuMap(context, destinationPosition);
                            break;
                        case "高德地图":
                            invokeAuToNaveMap(context, destinationPosition);
                            break;
                        case "腾讯地图":
                            invokeQQMap(context, destinationPosition);
                            break;
                    }
                });
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for basic package info only; the platform's package visibility rules may
        // limit which packages are returned.
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        List<String> installedMapPackages = new ArrayList<>();
        int count = MAP_PACKAGES.length;
        if (packageInfos != null && packageInfos.size() > 0) {
            outer:
            for (String mapPackage : MAP_PACKAGES) {
                for (int j = 0; j < packageInfos.size(); j++) {
                    String packageName = packageInfos.get(j).packageName;
                    // Substring match, so any installed package whose name contains a known name
                    // counts. The inner break stops at the first hit for each app, and the outer
                    // break ends the scan once all three are found.
                    if (packageName.contains(mapPackage)) {
                        installedMapPackages.add(mapPackage);
                        if (installedMapPackages.size() == count) {
                            break outer;
                        }
                        break;
                    }
                }
            }
        }
        // Also reached when getInstalledPackages returns null or an empty list.
        if (installedMapPackages.size() == 0) {
            ToastUtils.showShort("未发现地图应用！");
            return;
        }
        for (String mapPackage : installedMapPackages) {
            switch (mapPackage) {
                case BAIDUMAP_PACKAGENAME:
                    builder.addItem("百度地图");
                    break;
                case AUTONAVI_PACKAGENAME:
                    builder.addItem("高德地图");
                    break;
                case QQMAP_PACKAGENAME:
                    builder.addItem("腾讯地图");
                    break;
            }
        }
        builder.build().show();
    }

    private static void invokeBaiDuMap(Context context, Map<String, Object> destinationPosition) {
        try {
            //利用intent启动百度地图
            String path = "baidumap://map/geocoder?location=" + destinationPosition.get(GCJO2_LAT) +
                    "," + destinationPosition.get(GCJO2_LNG) + "&name=" + Uri.encode(String.valueOf(destinationPosition.get(DESTINATION))) + "&coord_type=gcj02";
            Uri uri = Uri.parse(path);
            Intent i = new Intent();
            i.setPackage("com.baidu.BaiduMap");
            i.setData(uri);
            context.startActivity(i);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    private static void invokeAuToNaveMap(Context context, Map<String, Object> destinationPosition) {
        try {
            String path = "androidamap://route?sourceApplication={贰虎}" + "&dlat=" + destinationPosition.get(GCJO2_LAT) + "&dlon="
                    + destinationPosition.get(GCJO2_LNG) + "&dname=" + Uri.encode(String.valueOf(destinationPosition.get(DESTINATION))) + "&dev=0&m=0&t=0";
            Uri uri = Uri.parse(path);
            // ACTION_VIEW with the default category and no package, so any app that handles the
            // androidamap scheme may open it.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }

    }

    private static void invokeQQMap(Context context, Map<String, Object> destinationPosition) {
        try {
            String path = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(String.valueOf(destinationPosition.get(DESTINATION))) + "&tocoord=" + destinationPosition.get(GCJO2_LAT)
                    + "," + destinationPosition.get(GCJO2_LNG) + "&referer={贰虎}";
            Uri uri = Uri.parse(path);
            // The intent carries only the data URI; if it fails to start, this is logged and the
            // user sees nothing.
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }
}
