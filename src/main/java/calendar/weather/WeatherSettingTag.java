/*
 * Exposes a log tag, the simple name of SettingConfigWeatherActivity, computed once when the class
 * loads.
 */
package calendar.weather;

import com.android.calendar.settings.SettingConfigWeatherActivity;

public abstract class WeatherSettingTag {
    private static final String TAG = SettingConfigWeatherActivity.class.getSimpleName();

    public static final String getTag() {
        return TAG;
    }
}
