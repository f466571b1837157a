/*
 * Static helpers for string checks, file extensions, dp-to-pixel conversion, MD5 hex digests, the
 * clipboard and soft keyboard, app version info, and turning agreement titles inside a text into
 * tappable links. The links open the web view through IntentUtil.goToWebview. The version helpers
 * read package info through MyApp.getAppContext, so they need the application to have started.
 */
package com.garteren.uav.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garteren.uav.R;
import com.garteren.uav.app.MyApp;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Utils {
    private static final String URL_AGREEMENT = "https://m.portal.example/app/user-agreement.html";
    private static final String URL_CONTENT_GUIDE = "https://m.portal.example/app/content-guide.html";
    private static final String URL_PRIVACY = "https://m.portal.example/app/privacy-policy.html";

    /**
     * Returns true for null, whitespace-only text, or exactly "null"; the "null" check is
     * case-sensitive and untrimmed, so "NULL" and " null " return false.
     */
    public static boolean isNullString(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /** The extension of a file name or path, dot included; "" when its last part has none. */
    public static String getExtension(String path) {
        // A dot counts only after the last slash: "a/b.tar.gz" gives ".gz", "dir.v2/file" gives ""
        // (dot at 3, slash at 6), "file." gives "." and ".bashrc" gives ".bashrc".
        int dot = path.lastIndexOf('.');
        return dot > path.lastIndexOf('/') ? path.substring(dot) : "";
    }

    /**
     * Uses the system display density and rounds by adding 0.5 before truncating: 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Same rounding as dp2px, but with the given context's resources, whose density can differ
     * from the system one.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        // The width of the whole display in pixels, not of the current window.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex digits, two per byte.
     */
    public static String encrypt32(String str) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns a negative byte such as -1 into 255, so it prints as "ff" rather
                // than a sign-extended "ffffffff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to provide MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    public static void copyText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static void showInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showOrHide(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive tells whether this field is the one the input method is serving, so the call
        // toggles: hide when it is, show when it is not.
        if (imm.isActive(editText)) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static String getVerName() {
        PackageInfo info = getPackageInfo();
        // Falls back to "" here and to 0 in getVersionCode when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo() {
        Context context = MyApp.getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Links the user agreement and privacy titles; callServiceMsg links the user agreement and
     * content guide instead.
     */
    public static void callService(Context context, String text, TextView textView) {
        SpannableString ss = new SpannableString(text);
        link(context, ss, "《用户协议》", URL_AGREEMENT);
        link(context, ss, "《隐私政策》", URL_PRIVACY);
        showLinks(textView, ss);
    }

    public static void callServiceMsg(Context context, String text, TextView textView) {
        SpannableString ss = new SpannableString(text);
        link(context, ss, "《用户协议》", URL_AGREEMENT);
        link(context, ss, "《内容指引》", URL_CONTENT_GUIDE);
        showLinks(textView, ss);
    }

    private static void link(final Context context, SpannableString ss, String title, final String url) {
        // Only the first occurrence of the title becomes a link; a text without the title is left
        // unchanged.
        int start = ss.toString().indexOf(title);
        if (start < 0) {
            return;
        }
        // The theme color is read once here and applied by updateDrawState each time the span
        // draws.
        final int color = context.getResources().getColor(R.color.theme);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                IntentUtil.goToWebview(context, url);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void showLinks(TextView textView, SpannableString ss) {
        textView.setText(ss);
        // Without LinkMovementMethod the clickable spans get no taps; the transparent highlight
        // hides the pressed-link background.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
