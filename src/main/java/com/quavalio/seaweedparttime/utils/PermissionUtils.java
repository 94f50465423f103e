/*
 * Wraps ContextCompat.checkSelfPermission for fine location and external storage writing, and maps
 * request codes 100 and 101 to those same permission names.
 */
package com.quavalio.seaweedparttime.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * 未授予位置权限时返回true
     */
    public static boolean checkLocationPermission(Context context) {
        // Any result other than PERMISSION_GRANTED gives true.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 未授予存储权限时返回true
     */
    public static boolean checkStoragePermission(Context context) {
        return ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 根据请求码code获取对应的权限
     */
    public static String getPermissionString(int requestCode) {
        // Codes other than 100 and 101 reach default and return this empty string.
        String permissionString = "";
        switch (requestCode) {
            case 100:
                permissionString = Manifest.permission.ACCESS_FINE_LOCATION;
                break;
            case 101:
                permissionString =Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;

            default:
                break;
        }
        return permissionString;
    }
}
