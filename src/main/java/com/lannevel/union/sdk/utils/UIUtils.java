/*
 * Converts the activity's current screen size from pixels to dp for sizing rendered ad views.
 */
package com.lannevel.union.sdk.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen size in dp, from the activity's display metrics: pixels divided by density, e.g. 1080 px
 * at density 2.75 gives about 392.7 dp.
 */
public class UIUtils {

    public static float getScreenWidthDp(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels / metrics.density;
    }

    /**
     * Returns dp like the width method; the KS render test expects 320 by 470 from these two.
     */
    public static float getHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels / metrics.density;
    }
}
