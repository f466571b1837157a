// Stand-in for RBase (Rayhahah's base framework, not served): string checks.
package com.rayhahah.rbase.utils.base;

public class StringUtils {

    public static boolean isLegalPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isNotEmpty(String str) {
        return str != null && str.trim().length() > 0;
    }

    public static String hideMobilePhone4(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
