/*
 * Assigns a WeatherController straight into the activity's weatherController field, with no
 * checks, from any package-level caller.
 */
package com.android.calendar;

import com.android.calendar.weather.WeatherController;

public abstract class ActivityWeatherBinder
{
    public static void bindWeatherController(AllInOneActivity c, WeatherController wc)
    {
        c.weatherController = wc;
    }
}
