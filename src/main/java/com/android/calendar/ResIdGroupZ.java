/*
 * Republishes twenty-three view ids from the generated R class as static int fields, copied when
 * the class initializes, so layouts' views can be looked up through this class.
 */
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
    /**
     * This is the app's own R.id.title. ViewIds.title holds android.R.id.title instead, and the
     * two are different ids.
     */
    public static int title = R.id.title;
    public static int advance_mode_banner = R.id.advance_mode_banner;
    public static int agenda_container = R.id.agenda_container;
    public static int banner_button = R.id.banner_button;
    public static int calendar_area = R.id.calendar_area;
    public static int empty_text = R.id.empty_text;
    public static int month_pager = R.id.month_pager;
    public static int monthRecycler = R.id.monthRecycler;
    public static int selected_date_text = R.id.selected_date_text;
    public static int switch_view_button = R.id.switch_view_button;
    /**
     * The same R constant as ViewIds.weather_icon, as empty_text is as ViewIds.empty_text.
     */
    public static int weather_icon = R.id.weather_icon;
    public static int weekNumberHeader = R.id.weekNumberHeader;
    public static int weekNumberView = R.id.weekNumberView;
    public static int weekday_header = R.id.weekday_header;
    public static int fragmentContainer = R.id.fragmentContainer;
    public static int toolbar = R.id.toolbar;
}
