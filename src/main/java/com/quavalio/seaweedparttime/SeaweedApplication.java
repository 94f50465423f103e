package com.quavalio.seaweedparttime;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The manifest's application. It keeps itself as the context of the static helpers
 * (SharedPreferencesHelper, ToastUtil, Constant) and the screens that logout or a password change
 * closes together.
 */
public class SeaweedApplication extends Application {
    private static SeaweedApplication instance;
    private List<Activity> activities = new ArrayList<>();

    public static SeaweedApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void add_Activity(Activity activity) {
        activities.add(activity);
    }

    /**
     * Finishes every kept screen that is still open and forgets them all.
     */
    public void remove_Activity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
