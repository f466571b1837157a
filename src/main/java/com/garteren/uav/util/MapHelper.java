/*
 * Reports whether a package is installed by asking the package manager for its info;
 * NameNotFoundException means the package is absent.
 */
package com.garteren.uav.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class MapHelper {

    public static boolean isInstalled(String packageName, Context context) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
