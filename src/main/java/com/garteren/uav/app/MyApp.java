/*
 * Prepares process-wide services when the app process starts, before any activity runs. It keeps
 * the application context in a static field, initializes the toast, preference, database and share
 * helpers, and points the chat SDK's conversation route at MyConversationActivity. It opens
 * DialogAcitvity when the chat connection is taken over by another client, and calls
 * ApiClient.create once per base URL. Every activity is handed to AppManager when created and
 * removed when destroyed, so AppManager's list tracks the live activities.
 */
package com.garteren.uav.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garteren.uav.chat.DialogAcitvity;
import com.garteren.uav.chat.MyConversationActivity;
import com.garteren.uav.net.ApiClient;
import com.rayhahah.rbase.utils.base.ToastUtils;
import com.rayhahah.rbase.utils.useful.SPManager;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;

import org.litepal.LitePal;

public class MyApp extends Application {

    private static final String[] BASE_URLS = {
            "https://api.service.example/new_api/",
            "https://api.sample-host.example/new_api/",
            "https://api.flightportal.example/new_api/",
            "https://api.uav-app.example/new_api/",
            "https://api.example/new_api/",
            "https://api.lease-app.example/new_api/"
    };

    /**
     * Null until onCreate runs, so getAppContext returns null to any caller that runs before the
     * application is created.
     */
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that helpers called later in startup, such as Utils.getPackageInfo
        // through getAppContext, already see a context.
        context = getApplicationContext();
        ToastUtils.init(this);
        SPManager.init(this);
        LitePal.initialize(this);
        UMShareAPI.get(this);
        RouteUtils.registerActivity(RouteUtils.RongActivityType.ConversationActivity, MyConversationActivity.class);
        RongIM.setConnectionStatusListener(status -> {
            if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                // FLAG_ACTIVITY_NEW_TASK is required because an Application context, not an
                // activity, starts this screen.
                startActivity(new Intent(this, DialogAcitvity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        // Each URL in the array is passed in order with null as the second argument.
        for (String url : BASE_URLS) {
            ApiClient.create(url, null);
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Paired with removeActivity in onActivityDestroyed, so an activity stays in
                // AppManager exactly from creation to destruction.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }
}
