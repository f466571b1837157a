/*
 * Keeps one process-wide stack of live activities so they can all be finished together; MyApp adds
 * each activity on creation and removes it on destruction.
 */
package com.garteren.uav.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager {

    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy so that removals from the stack during the loop cannot disturb it.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
