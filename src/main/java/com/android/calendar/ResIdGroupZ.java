package com.android.calendar;

/**
 * View ids, as aapt gives them in R.
 */
public abstract class ResIdGroupZ {
    public static int agenda_list = R.id.agenda_list;
    public static int container = R.id.container;
    public static int date_label = R.id.date_label;
    public static int indicator = R.id.indicator;
    public static int label = R.id.label;
    public static int search_list = R.id.search_list;
    public static int subtitle = R.id.subtitle;
    public static int title = R.id.title;
}
