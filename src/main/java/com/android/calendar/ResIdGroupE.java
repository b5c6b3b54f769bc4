package com.android.calendar;

/**
 * String ids, as aapt gives them in R.
 */
public abstract class ResIdGroupE {
    public static int no_title_label = R.string.no_title_label;
}
