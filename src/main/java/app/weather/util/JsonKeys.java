/*
 * Holds two fixed key-name lists, for location and weather records, behind one shared instance;
 * the getters return the stored arrays themselves.
 */
package app.weather.util;

public final class JsonKeys
{
    public static final JsonKeys INSTANCE;

    private static final String[] LOCATION_KEYS;

    private static final String[] WEATHER_KEYS;

    static
    {
        INSTANCE = new JsonKeys();
        // Entries follow the WeatherInfo constructor's parameter order, and the location list
        // likewise follows LocationWeatherInfo's constructor.
        WEATHER_KEYS = new String[]{"epochTime", "weatherText", "weatherIcon", "isDayTime", "temperature_metric_value", "metric", "epochDate", "temperatureminimumvalue", "temperaturemaximumvalue", "dayicon", "nighticon"};
        LOCATION_KEYS = new String[]{"key", "type", "localizedName", "englishName", "added_time_stamp", "last_time_update", "language", "is_located", "is_selected"};
    }

    private JsonKeys()
    {

    }

    public final String[] getLocationKeys()
    {
        return JsonKeys.LOCATION_KEYS;
    }

    public final String[] getWeatherKeys()
    {
        return JsonKeys.WEATHER_KEYS;
    }
}
