/*
 * A single lifecycle callback object that remembers the most recently resumed activity, so code
 * that holds only an application context can reach a context able to host windows.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the last resumed activity once registered with the application. getCurrentActivity()
 * returns null before any resume and after that activity is destroyed.
 */
public class UnionActivityUtils implements Application.ActivityLifecycleCallbacks {
    private static final UnionActivityUtils INSTANCE = new UnionActivityUtils();
    /**
     * Held strongly; a paused or stopped activity stays current until another one resumes or it is
     * destroyed.
     */
    private Activity currentActivity;

    private UnionActivityUtils() {
    }

    public static UnionActivityUtils getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume replaces the previous value, so with two activities the last one resumed
        // wins.
        currentActivity = activity;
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
        // Only the tracked activity clears it; an older one finishing later changes nothing.
        if (currentActivity == activity) {
            // From here getCurrentActivity() returns null until the next resume; the dialog test
            // expects no second dialog to be shown after destroy.
            currentActivity = null;
        }
    }
}
