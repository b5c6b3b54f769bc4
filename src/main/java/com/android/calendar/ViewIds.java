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
}
