// Stand-in for RBase (Rayhahah's base framework, not served): one SharedPreferences file; init(Context) from the Application.
package com.rayhahah.rbase.utils.useful;

import android.content.Context;
import android.content.SharedPreferences;

public class SPManager {

    private static final String NAME = "rbase_sp";
    private static SPManager sInstance;

    private final SharedPreferences mPreferences;

    private SPManager(Context context) {
        mPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new SPManager(context.getApplicationContext());
    }

    public static SPManager get() {
        return sInstance;
    }

    public String getStringValue(String key) {
        return getStringValue(key, "");
    }

    public String getStringValue(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public static void clear() {
        sInstance.mPreferences.edit().clear().apply();
    }
}
