/*
 * A lazily built singleton whose single list is reordered by lifecycle callbacks. Creation and
 * resume move an activity to the end, and destruction removes it, so the end holds the activity
 * that was last created or resumed.
 */
package com.evdevik.common.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's live activities in start order (registered on the Application by init), so the
 * top one can be asked for and all can be closed at once.
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    /**
     * volatile lets the double-checked locking in getInstance see only a fully built instance.
     */
    private static volatile ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The most recently started activity that is still alive, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivities() {
        // A copy is iterated so that the list can change while the activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once, so getTopActivity returns null before the destroy callbacks arrive.
        activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps each activity in the list only once, even if init registered the
        // callbacks twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed one is on top, also when an activity below came back.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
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
        activities.remove(activity);
    }
}
