/*
 * Republishes ten layout resource ids from the generated R class as static int fields. Each field
 * is read from R once, when the class initializes, so it holds the same value as its R constant
 * for that build.
 */
package com.android.calendar;

/**
 * Layout ids, as aapt gives them in R.
 */
public abstract class LayoutIds {
    public static int agendaFragment = R.layout.agenda_fragment;
    public static int yearTab = R.layout.year_tab;
    public static int fragment_year = R.layout.fragment_year;
    public static int item_year = R.layout.item_year;
    public static int locationItem = R.layout.location_item;
    public static int settingConfigWeather = R.layout.setting_config_weather;
    public static int fragment_day_pager = R.layout.fragment_day_pager;
    public static int item_day = R.layout.item_day;
    public static int week_fragment = R.layout.week_fragment;
    public static int weatherPreference = R.layout.weather_preference;
}
