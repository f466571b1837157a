/*
 * Drives the update check that an H5 page triggers through the JavaScript bridge, with the test
 * API server answering. bridge opens WebviewH5Activity and returns the object the web view
 * registered under the name "Android", the same object the page's script calls. The first test
 * expects the update dialog built from the server's version data. The second edits the server's
 * app_version row so that no dialog should appear, then restores that row.
 */
package com.garteren.uav.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.widget.X5WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

/** O3: an H5 page asks for the update check through the JS bridge (Android.appUpdate()). */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void checkForAnUpdateFromAnH5Page() {
        Screens.signIn("升级用户");
        bridge().appUpdate();
        // The version request answers on another thread, so the main looper is run until a dialog
        // exists.
        Screens.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.1.0版本？", shadowOf(dialog).getTitle().toString());
        assertEquals("1. 新增AI问答\n2. 修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("以后再说", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void noDialogWhenTheAppIsNewestOrTheServerRefuses() {
        Screens.signIn("不用升级");
        Map<String, Object> version = Screens.server().table("app_version").get(0);
        Object code = version.get("app_code");
        // The finally block restores the row's code and type, so later tests see the original
        // version data even when an assertion fails.
        try {
            // the server's newest version is the installed one (versionCode 1)
            version.put("app_code", 1);
            WebviewH5Activity page = bridge();
            page.appUpdate();
            // The absence of a dialog cannot be waited on, so the looper runs for a fixed second
            // before checking.
            Screens.idleFor(1000);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            // no version for this platform: the server answers 400
            version.put("app_type", "ios");
            // The same page object is reused, now with the row's type changed to "ios".
            page.appUpdate();
            Screens.idleFor(1000);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            version.put("app_code", code);
            version.put("app_type", "android");
        }
    }

    /** The page's object behind the JS name "Android", as the H5 page's script calls it. */
    private static WebviewH5Activity bridge() {
        Screens.server();
        // H5flag carries the URL the page loads; any reachable page is enough here, since only the
        // bridge object is used.
        Intent intent = new Intent().setClassName("com.garteren.uav", WebviewH5Activity.class.getName())
                .putExtra("H5flag", "https://m.portal.example/app/user-agreement.html");
        WebviewH5Activity page = Robolectric.buildActivity(WebviewH5Activity.class, intent).setup().get();
        X5WebView web = page.findViewById(R.id.h5_webview);
        return (WebviewH5Activity) shadowOf(web).getJavascriptInterface("Android");
    }
}
