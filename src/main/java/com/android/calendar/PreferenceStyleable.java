/*
 * Holds the WeatherPreference styleable's attribute array and the indexes of five of its
 * attributes, copied from R. Each int field is an index into that array, as R numbers styleable
 * entries.
 */
package com.android.calendar;

/**
 * The grouped preferences' attributes, as aapt gives them in R.
 */
public abstract class PreferenceStyleable {
    public static int[] preferenceAttrs = R.styleable.WeatherPreference;
    public static int showTitle = R.styleable.WeatherPreference_weatherShowTitle;
    public static int firstInGroup = R.styleable.WeatherPreference_weatherFirstInGroup;
    public static int lastInGroup = R.styleable.WeatherPreference_weatherLastInGroup;
    public static int showSummary = R.styleable.WeatherPreference_weatherShowSummary;
    public static int showIcon = R.styleable.WeatherPreference_weatherShowIcon;
}
