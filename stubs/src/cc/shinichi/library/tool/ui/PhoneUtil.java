// Stand-in for BigImageViewPager (not served): only the members the app calls.
package cc.shinichi.library.tool.ui;

import android.content.Context;

public final class PhoneUtil {

    private PhoneUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
