/*
 * Republishes fourteen layout resource ids from the generated R class as static int fields, so
 * code can reach these layouts through this class instead of R.
 */
package com.android.calendar;

/**
 * Layout ids, as aapt gives them in R.
 */
public abstract class ResIdGroupB {
    /**
     * Each value is copied from R when the class initializes, so it matches the R constant of the
     * same build.
     */
    public static int agenda_day = R.layout.agenda_day;
    public static int agenda_empty = R.layout.agenda_empty;
    public static int agenda_event_item = R.layout.agenda_event_item;
    public static int agenda_header = R.layout.agenda_header;
    public static int agenda_spacer = R.layout.agenda_spacer;
    public static int fragment_search = R.layout.fragment_search;
    public static int month_bottom_space = R.layout.month_bottom_space;
    public static int month_footer = R.layout.month_footer;
    public static int month_header = R.layout.month_header;
    public static int week_divider = R.layout.week_divider;
    public static int fragment_month = R.layout.fragment_month;
    public static int item_month_compact = R.layout.item_month_compact;
    public static int item_month_grid = R.layout.item_month_grid;
    public static int recurrencePickerLayout = R.layout.recurrence_picker;
}
