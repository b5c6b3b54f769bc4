package com.android.calendar;

import android.content.res.Resources;

/**
 * Screen measures the views size themselves by.
 */
public abstract class UiUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
