/*
 * Maps a numeric view type to the label the drawer shows for it: 1 schedule, 2 day, 3 week, 4
 * month and 6 year.
 */
package com.android.calendar;

import android.content.Context;

/**
 * The name of a view type, as the drawer shows it.
 */
public abstract class ViewTypeNames {
    public static String getName(Context context, int viewType) {
        switch (viewType) {
            case 1:
                return context.getString(R.string.schedule);
            case 2:
                return context.getString(R.string.day);
            case 3:
                return context.getString(R.string.week);
            case 4:
                return context.getString(R.string.month);
            case 6:
                return context.getString(R.string.year);
            // Every other value, 0 and 5 included, falls through to the search label. For example,
            // getName(context, 5) returns the R.string.search text.
            default:
                return context.getString(R.string.search);
        }
    }
}
