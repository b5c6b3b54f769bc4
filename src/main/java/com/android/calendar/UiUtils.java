/*
 * Reads pixel sizes of the screen and of the system bars. The values come from the system-wide
 * display metrics or from a context's resources and theme. A size that cannot be looked up is
 * reported as 0 rather than raising an error.
 */
package com.android.calendar;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen measures the views size themselves by.
 */
public abstract class UiUtils {
    /**
     * Resources.getSystem gives system-wide metrics, which ignore the context's own configuration.
     * getDisplayHeight reads the context's metrics instead.
     */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /** The toolbar's height: the theme's action bar size. */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

    private static int systemDimen(Context context, String name) {
        // getIdentifier returns 0 when the platform defines no dimen of that name, and the check
        // keeps getDimensionPixelSize from being called with that 0.
        int id = context.getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }
}
