/*
 * Republishes thirteen string resource ids as static ints, twelve from the app's R class and one
 * from the platform's.
 */
package com.android.calendar;

/**
 * String ids, as aapt gives them in R.
 */
public abstract class StringIds {
    public static int addLocation = R.string.addLocation;
    public static int addLocationMessage = R.string.addLocationMessage;
    public static int addLocationTitle = R.string.addLocationTitle;
    /**
     * This one comes from android.R, not the app's R, so it resolves to the platform's own cancel
     * text.
     */
    public static int cancel = android.R.string.cancel;
    public static int currentLocation = R.string.currentLocation;
    public static int weatherDisabled = R.string.weatherDisabled;
    public static int weatherEnabled = R.string.weatherEnabled;
    public static int advice_title = R.string.advice_title;
    public static int current_hour_format = R.string.current_hour_format;
    public static int day_rating_title = R.string.day_rating_title;
    public static int lunar_date_label = R.string.lunar_date_label;
    public static int stars_title = R.string.stars_title;
    public static int quickResponseEmpty = R.string.quickResponseEmpty;
}
