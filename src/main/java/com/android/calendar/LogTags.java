/*
 * Supplies one log tag, the simple name of AllInOneActivity, computed once.
 */
package com.android.calendar;

public abstract class LogTags {
    private static final String TAG = AllInOneActivity.class.getSimpleName();


    public static final String getTag() {
        return TAG;
    }
}
