/*
 * Republishes seven string resource ids from R as static ints: the untitled label, four
 * temperature strings in Celsius and Fahrenheit, the more-events label and the recurrence action
 * bar label.
 */
package com.android.calendar;

/**
 * String ids, as aapt gives them in R.
 */
public abstract class ResIdGroupE {
    public static int no_title_label = R.string.no_title_label;
    public static int temperatureCelsius = R.string.temperatureCelsius;
    public static int temperatureFahrenheit = R.string.temperatureFahrenheit;
    public static int temperatureRangeCelsius = R.string.temperatureRangeCelsius;
    public static int temperatureRangeFahrenheit = R.string.temperatureRangeFahrenheit;
    public static int moreEventsLabel = R.string.moreEventsLabel;
    public static int recurrenceActionBarLabel = R.string.recurrenceActionBarLabel;
}
