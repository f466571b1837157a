// Stand-in for XUpdate (not served): the update check really asks updateUrl and shows the parsed new version in a dialog; downloading and installing are not done.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.util.Collections;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the XUpdate library, which downloads and installs the new APK once the user agrees, this
 * stub's 升级 button only closes the dialog; topResId and supportBackgroundUpdate are stored here
 * but never read.
 */
public final class XUpdate {

    private XUpdate() {
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;
        private Map<String, Object> params = Collections.emptyMap();
        private int themeColor;
        private int topResId;
        private IUpdateParser updateParser;
        private boolean supportBackgroundUpdate;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder params(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder topResId(int topResId) {
            this.topResId = topResId;
            return this;
        }

        public Builder updateParser(IUpdateParser updateParser) {
            this.updateParser = updateParser;
            return this;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        /** GETs updateUrl with the params on a background thread; a new version is shown on the main thread. */
        public void update() {
            new Thread(() -> {
                try {
                    HttpUrl.Builder url = HttpUrl.get(updateUrl).newBuilder();
                    for (Map.Entry<String, Object> param : params.entrySet()) {
                        url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                    }
                    String body;
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
                        body = response.body().string();
                    }
                    UpdateEntity entity = updateParser.parseJson(body);
                    if (entity != null && entity.isHasUpdate()) {
                        new Handler(Looper.getMainLooper()).post(() -> showUpdate(entity));
                    }
                } catch (Exception e) {
                    Log.e("XUpdate", "update check failed", e);
                }
            }).start();
        }

        private void showUpdate(UpdateEntity entity) {
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                    .setMessage(entity.getUpdateContent())
                    .setPositiveButton("升级", null)
                    .setNegativeButton(entity.isForce() ? null : "以后再说", null)
                    .setCancelable(!entity.isForce())
                    .show();
            if (themeColor != 0) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(themeColor);
            }
        }
    }
}
