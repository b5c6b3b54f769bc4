/*
 * Republishes thirty-nine view ids as static int fields for lookups through this class.
 * Thirty-seven are copied from the app's R class when the class initializes. The last two are
 * platform ids from android.R.
 */
package com.android.calendar;

/**
 * View ids, as aapt gives them in R.
 */
public abstract class ViewIds {
    public static int nextButton = R.id.nextButton;
    public static int previousButton = R.id.previousButton;
    public static int tabIndicator = R.id.tabIndicator;
    public static int tabLayout = R.id.tabLayout;
    public static int tabTitle = R.id.tabTitle;
    public static int viewPager = R.id.viewPager;
    public static int year_pager = R.id.year_pager;
    public static int year_view = R.id.year_view;
    public static int containerList = R.id.containerList;
    public static int containerSwitch = R.id.containerSwitch;
    public static int listLocation = R.id.listLocation;
    public static int locationCheck = R.id.locationCheck;
    public static int locationName = R.id.locationName;
    public static int showWeatherInfo = R.id.showWeatherInfo;
    public static int switchWeather = R.id.switchWeather;
    public static int textSettings = R.id.textSettings;
    public static int textStatus = R.id.textStatus;
    public static int almanac_description = R.id.almanac_description;
    public static int almanac_details = R.id.almanac_details;
    public static int almanac_title = R.id.almanac_title;
    public static int day_number = R.id.day_number;
    public static int day_pager = R.id.day_pager;
    public static int day_title = R.id.day_title;
    public static int details_button = R.id.details_button;
    public static int details_divider = R.id.details_divider;
    public static int details_separator = R.id.details_separator;
    public static int event_list = R.id.event_list;
    public static int next_day = R.id.next_day;
    public static int no_weather = R.id.no_weather;
    public static int previous_day = R.id.previous_day;
    /**
     * weather_icon and empty_text hold the same R constants as the fields of the same names in
     * ResIdGroupZ.
     */
    public static int weather_icon = R.id.weather_icon;
    public static int weather_text = R.id.weather_text;
    public static int all_day_list = R.id.all_day_list;
    public static int all_day_panel = R.id.all_day_panel;
    public static int empty_text = R.id.empty_text;
    public static int switcher = R.id.switcher;
    public static int today_button = R.id.today_button;
    /**
     * icon and title are the platform's android.R ids. ResIdGroupZ.title is the app's own
     * R.id.title, a different id, so a view found through one is not found through the other.
     */
    public static int icon = android.R.id.icon;
    public static int title = android.R.id.title;
}
