// Stand-in for Umeng analytics MobclickAgent (service): page statistics are not reported.
package com.umeng.analytics;

public class MobclickAgent {

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
