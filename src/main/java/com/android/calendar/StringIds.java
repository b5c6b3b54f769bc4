package com.android.calendar;

/**
 * String ids, as aapt gives them in R.
 */
public abstract class StringIds {
    public static int addLocation = R.string.addLocation;
    public static int addLocationMessage = R.string.addLocationMessage;
    public static int addLocationTitle = R.string.addLocationTitle;
    public static int cancel = android.R.string.cancel;
    public static int currentLocation = R.string.currentLocation;
    public static int weatherDisabled = R.string.weatherDisabled;
    public static int weatherEnabled = R.string.weatherEnabled;
}
