// Stand-in for RBase (Rayhahah's base framework, not served): short toasts; init(Context) from the Application.
package com.rayhahah.rbase.utils.base;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showShort(String msg) {
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg, Activity activity) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
