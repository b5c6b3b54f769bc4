/*
 * Exposes a tag string equal to WeatherController's simple class name, computed once when this
 * class initializes.
 */
package app.weather.util;

import com.android.calendar.weather.WeatherController;

public abstract class WeatherTags
{
    private static final String TAG;

    static
    {
        TAG = WeatherController.class.getSimpleName();
    }

    public static final String getTag()
    {
        return WeatherTags.TAG;
    }
}
