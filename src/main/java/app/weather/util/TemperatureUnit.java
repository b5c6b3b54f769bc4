/*
 * Two temperature units, C and F, held by WeatherInfo in its metric field.
 */
package app.weather.util;

public enum TemperatureUnit
{
    C,
    F;
}
