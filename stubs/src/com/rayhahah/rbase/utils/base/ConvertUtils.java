// Stand-in for RBase (Rayhahah's base framework, not served): the app's versionName (context from ToastUtils.init).
package com.rayhahah.rbase.utils.base;

import android.content.pm.PackageManager;

public class ConvertUtils {

    public static String getVersion() {
        try {
            String name = ToastUtils.sContext.getPackageManager()
                    .getPackageInfo(ToastUtils.sContext.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
