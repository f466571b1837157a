// Stand-in for RBase (Rayhahah's base framework, not served): the signed-in user's id from SPManager.
package com.rayhahah.rbase.utils;

import com.rayhahah.rbase.utils.useful.SPManager;

public class LoginUtil {

    public static String getUid() {
        return SPManager.get().getStringValue("uid");
    }
}
