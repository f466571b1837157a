/*
 * Drives the in-app web page screen under Robolectric: each test signs in through Screens, opens
 * the page from the Mine tab's medal entry with openMedalPage, then calls the object registered as
 * the page's JavaScript interface directly, the way the page script would. Results are read back
 * from Robolectric shadows: the next started intent, the last URL loaded into the WebView, the
 * latest toast and the latest dialog. The helpers find and clickInDialog pick a shown TextView by
 * exact text, so dialog buttons are chosen by label rather than by id. Where a result lands later,
 * the tests pass a condition to Screens.idleUntil before asserting.
 */
package com.garteren.uav.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alipay.sdk.app.PayTask;
import com.garteren.uav.R;
import com.garteren.uav.Screens;
import com.garteren.uav.module.HomeActivity;
import com.garteren.uav.module.WebviewH5Activity;
import com.garteren.uav.module.circletwo.GoodDetailActivity;
import com.garteren.uav.module.mine.HomeMineFragment;
import com.garteren.uav.module.mine.HomepageOtherActivity;
import com.garteren.uav.module.publish.publishcrash.PublishAirActivity;
import com.garteren.uav.module.publish.publishvideo.PublishVideoActivity;
import com.garteren.uav.util.LoginUtil;
import com.garteren.uav.widget.navigation.PageNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Collections;

/** O1: the in-app H5 pages and the JS bridge "Android" they call. */
@RunWith(RobolectricTestRunner.class)
public class H5PageTest {

    /** Opens the medal page from the Mine tab the way a signed-in user does. */
    private static WebviewH5Activity openMedalPage() {
        Screens.server();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((PageNavigationView) home.findViewById(R.id.navigation)).getChildAt(3).performClick();
        // The fragment list can hold fragments of other tabs; only a HomeMineFragment with a true
        // user-visible hint gets the medal click.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeMineFragment && fragment.getUserVisibleHint()) {
                fragment.getView().findViewById(R.id.tv_medal).performClick();
            }
        }
        // The click only records the intent, so the page activity is then built from that intent
        // and its extras reach it as in the app; if no fragment matched, no intent was started and
        // the null fails the test here.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebviewH5Activity.class.getName(), page.getComponent().getClassName());
        return Robolectric.buildActivity(WebviewH5Activity.class, page).setup().get();
    }

    /**
     * The shadow keeps the last loaded URL, the registered clients and the JavaScript interfaces,
     * which is all the tests read from the WebView.
     */
    private static ShadowWebView web(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.h5_webview));
    }

    /** The object the page reaches as window.Android. */
    private static WebviewH5Activity bridge(Activity activity) {
        // The cast means the activity itself must be the registered interface, so every bridge
        // call below runs the activity's own methods.
        return (WebviewH5Activity) web(activity).getJavascriptInterface("Android");
    }

    /**
     * Each call pops one intent, so calls must follow the order in which the screens were started.
     */
    private static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Depth-first search in child order that returns the first shown TextView whose text equals
     * the string, or null; a matching but hidden view is passed over.
     */
    private static View find(View root, String text) {
        // contentEquals compares the characters of the CharSequence, so styled text still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        // The instanceof check sits in the loop condition, so a plain view ends the search with no
        // iterations.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void clickInDialog(String text) {
        // Only the most recent dialog is searched, so the call must come after the target dialog
        // is shown and before another one appears.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no \"" + text + "\" in the dialog", view);
        view.performClick();
    }

    @Test
    public void pageLoadsWithTheAppParametersAndTheBridgeOpensTheAppScreens() {
        String uid = Screens.signIn("勋章飞手");
        WebviewH5Activity page = openMedalPage();
        WebView webView = page.findViewById(R.id.h5_webview);
        // The expected URL carries uid twice, once in the page's own query and once among the
        // appended app parameters; for uid 7 it ends with &uid=7&usertoken=token7.
        assertEquals("https://m.app.example/app/medal-personal.html?uid=" + uid + "&fromtype=2&app_version="
                + LoginUtil.getAppVersion() + "&uid=" + uid + "&usertoken=token" + uid, web(page).getLastLoadedUrl());
        // The chrome client callbacks are invoked by hand because the shadow WebView loads no
        // page; the title must then show in the header, and progress 100 leaves the WebView shown.
        web(page).getWebChromeClient().onReceivedTitle(webView, "我的勋章");
        web(page).getWebChromeClient().onProgressChanged(webView, 100);
        assertNotNull(find(page.getWindow().getDecorView(), "我的勋章"));
        assertTrue(webView.isShown());

        // links stay in the page on its own site; another site opens outside the app, away from the bridge
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(webView, "https://m.app.example/app/medal-wall.html"));
        // A true return means the client handled the URL itself, and the same-site link became the
        // last loaded URL.
        assertEquals("https://m.app.example/app/medal-wall.html", web(page).getLastLoadedUrl());
        assertTrue(web(page).getWebViewClient().shouldOverrideUrlLoading(webView, "https://pay.other-site.example/order.html"));
        // The other site leaves as an ACTION_VIEW intent while the WebView still holds the medal
        // wall URL.
        assertEquals(Intent.ACTION_VIEW, shadowOf(page).getNextStartedActivity().getAction());
        assertEquals("https://m.app.example/app/medal-wall.html", web(page).getLastLoadedUrl());

        // From here the test acts as the page script; each started screen is popped in order with
        // started.
        WebviewH5Activity android = bridge(page);
        android.viewuserpage(uid);
        // The user screen is really built from the intent to check that it shows the signed-in
        // user's name.
        Activity user = Robolectric.buildActivity(HomepageOtherActivity.class, started(page, HomepageOtherActivity.class)).setup().get();
        Screens.idleUntil(() -> find(user.getWindow().getDecorView(), "勋章飞手") != null);
        android.openupload("#春季航拍大赛#");
        assertEquals("#春季航拍大赛#", started(page, PublishVideoActivity.class).getStringExtra("topic"));
        // Only the topic extra is asserted for currencyPush; its first argument is not checked.
        android.currencyPush("29", "#全景看家乡#");
        assertEquals("#全景看家乡#", started(page, PublishAirActivity.class).getStringExtra("topic"));
        android.pushservice("31");
        assertEquals("31", started(page, GoodDetailActivity.class).getStringExtra("id"));
        // The JSON gid becomes the id extra, and with type 1 the screen also gets video_id set to
        // video.
        android.pushmaterial("{\"gid\":\"32\",\"type\":\"1\"}");
        Intent material = started(page, GoodDetailActivity.class);
        assertEquals("32", material.getStringExtra("id"));
        assertEquals("video", material.getStringExtra("video_id"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Sharing opens a dialog whose 复制链接 entry toasts 复制成功 and puts the shared URL first in the
        // primary clip.
        android.sharetoother("http://m.app.example/app/medal-share.html", "我的勋章墙", "快来看看", "", "wx");
        clickInDialog("复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://m.app.example/app/medal-share.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // picshow with index 1 and two URLs shows a dialog; closewebview then finishes the
        // activity.
        android.picshow(1, new String[]{"http://m.app.example/a.jpg", "http://m.app.example/b.jpg"});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        android.closewebview();
        assertTrue(page.isFinishing());
    }

    @Test
    public void alipayAnswersThePageWithTheResultWechatPaysNothing() {
        Screens.signIn("买家");
        WebviewH5Activity page = openMedalPage();
        WebviewH5Activity android = bridge(page);
        // Each callalipay result is answered by loading javascript:payCallback with a code; before
        // nextResult is set the code is 201 with the toast 支付取消.
        android.callalipay("app_id=1&biz_content=order-1");
        Screens.idleUntil(() -> "javascript:payCallback('201')".equals(web(page).getLastLoadedUrl()));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());

        // Setting nextResult to resultStatus 9000 maps to callback code 200 and the toast 支付成功.
        PayTask.nextResult = Collections.singletonMap("resultStatus", "9000");
        android.callalipay("app_id=1&biz_content=order-2");
        Screens.idleUntil(() -> "javascript:payCallback('200')".equals(web(page).getLastLoadedUrl()));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // A resultStatus of 4000 maps to callback code 400.
        PayTask.nextResult = Collections.singletonMap("resultStatus", "4000");
        android.callalipay("app_id=1&biz_content=order-3");
        Screens.idleUntil(() -> "javascript:payCallback('400')".equals(web(page).getLastLoadedUrl()));

        // callwxpay loads no callback: after idling, the last URL is still the 400 callback from
        // the previous step.
        android.callwxpay("{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\",\"package\":\"Sign=WXPay\",\"noncestr\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        Screens.idleFor(200);
        assertEquals("javascript:payCallback('400')", web(page).getLastLoadedUrl());
    }

    @Test
    public void headerButtonsAndMoreMenuCallThePageBack() {
        Screens.signIn("看勋章");
        WebviewH5Activity page = openMedalPage();
        WebviewH5Activity android = bridge(page);
        View right = page.findViewById(R.id.right);
        // The header right area stays hidden until the page asks for a menu through morecontent.
        assertEquals(View.GONE, right.getVisibility());
        android.morecontent(new String[]{"收藏", "举报"});
        Screens.idleUntil(right::isShown);
        // The right button opens a dialog listing the labels passed to morecontent; choosing 举报
        // loads moreclick with that label.
        page.findViewById(R.id.right_btn).performClick();
        clickInDialog("举报");
        assertEquals("javascript:moreclick('举报')", web(page).getLastLoadedUrl());

        // After hideNavigationBar with an image URL, the same right button loads
        // javascript:headerRightClick() instead of opening the menu.
        android.hideNavigationBar("http://m.app.example/share.png");
        Screens.idleFor(100);
        page.findViewById(R.id.right_btn).performClick();
        assertEquals("javascript:headerRightClick()", web(page).getLastLoadedUrl());
    }

    @Test
    public void mapNeedsAMapAppAndNavigatesWithOne() {
        Screens.signIn("找起飞点");
        WebviewH5Activity android = bridge(openMedalPage());
        String place = "{\"latitude\":\"30.25\",\"longitude\":\"120.16\",\"name\":\"西湖起飞点\"}";
        // With no map app installed, openmap only shows the toast 尚未安装地图.
        android.openmap(place);
        assertEquals("尚未安装地图", ShadowToast.getTextOfLatestToast());

        // Once this package is installed through the package manager shadow, openmap starts an
        // intent bound to it, with destination lat, lon and name taken from the JSON.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        android.openmap(place);
        Intent navigation = shadowOf(android).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navigation.getPackage());
        assertTrue(navigation.getDataString().contains("&dlat=30.25&dlon=120.16&dname=西湖起飞点"));
    }

    @Test
    public void savePictureAsksForStorageThenSavesIntoTheAlbum() {
        Screens.signIn("存图的人");
        // External storage exists but the all-files access op is set to errored, so the first save
        // shows the permission dialog, and 确定 opens the all-files access settings screen.
        ShadowEnvironment.addExternalDir("storage");
        AppOpsManager appOps = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        WebviewH5Activity page = openMedalPage();
        WebviewH5Activity android = bridge(page);
        // The picture URL is built from the api.base system property, or the local default when
        // the property is unset.
        String picture = System.getProperty("api.base", "http://127.0.0.1:18093/new_api/") + "Upload/picture?name=medal.jpg";
        android.savePictureToAlbum(picture);
        Screens.idleFor(50);
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传视频、图片功能，需要您同意相机及存储权限"));
        clickInDialog("确定");
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(page).getNextStartedActivity().getAction());

        // With the op allowed and the media permissions granted, the same call saves the picture,
        // toasts 图片已保存到相册 and leaves exactly one file in the public Pictures directory.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        android.savePictureToAlbum(picture);
        Screens.idleUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, album.length);
    }
}
