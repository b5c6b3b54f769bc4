package calendar.weather;

import K2.t_2;

import com.android.calendar.settings.SettingConfigWeatherActivity;

public abstract class WeatherSettingTag {
    /**
     * Computed once when the class loads, from SettingConfigWeatherActivity's class object.
     */
    private static final String TAG = t_2.b(SettingConfigWeatherActivity.class).a();

    public static final String getTag() {
        return TAG;
    }
}
