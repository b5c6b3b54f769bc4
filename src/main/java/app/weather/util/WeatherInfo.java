package app.weather.util;

import android.content.Context;

import java.util.Calendar;

/**
 * Immutable weather record. Getters decide between the current reading and the forecast fields by
 * whether epochDate is today.
 */
public final class WeatherInfo
{
    private final int dayIcon;
    private final boolean dayTime;
    private final long epochDate;
    private final long epochTime;
    private final TemperatureUnit metric;
    private final int nightIcon;
    private final float temperatureMetric;
    private final float temperatureMetricMax;
    private final float temperatureMetricMin;
    private final int weatherIcon;
    private final String weatherText;

    public WeatherInfo(long epochTime, String weatherText, int weatherIcon, boolean dayTime, float temperatureMetric, TemperatureUnit metric, long epochDate, float temperatureMetricMin, float temperatureMetricMax, int dayIcon, int nightIcon)
    {
        this.epochTime = epochTime;
        this.weatherText = weatherText;
        this.weatherIcon = weatherIcon;
        this.dayTime = dayTime;
        this.temperatureMetric = temperatureMetric;
        this.metric = metric;
        this.epochDate = epochDate;
        this.temperatureMetricMin = temperatureMetricMin;
        this.temperatureMetricMax = temperatureMetricMax;
        this.dayIcon = dayIcon;
        this.nightIcon = nightIcon;
    }

    public final long getEpochDate()
    {
        return epochDate;
    }

    /**
     * Today uses the current weatherIcon. Other days pick dayIcon or nightIcon by this record's
     * dayTime flag. The same object can switch branches after midnight.
     */
    public final int getIconResource(boolean needMask)
    {
        int weatherIconRes;
        if (isToday())
        {
            weatherIconRes = WeatherUtils.getWeatherIconRes(weatherIcon, needMask);
        }
        else
        {
            int n;
            if (dayTime)
            {
                n = dayIcon;
            }
            else
            {
                n = nightIcon;
            }
            weatherIconRes = WeatherUtils.getWeatherIconRes(n, needMask);
        }
        return weatherIconRes;
    }

    /**
     * Today gives the single temperature, other days the min to max range. Both use metric as the
     * unit.
     */
    public final String getLocalizedText(Context context)
    {
        String s;
        if (isToday())
        {
            s = WeatherUtils.formatTemperature(context, temperatureMetric, metric);
        }
        else
        {
            s = WeatherUtils.formatTemperatureRange(context, temperatureMetricMin, temperatureMetricMax, metric);
        }
        return s;
    }

    // epochDate is in seconds; compares year, month and day of month with now
    public final boolean isToday()
    {
        // Both calendars use the default time zone, so "today" follows the device zone. An
        // epochDate near midnight UTC may fall on a neighbouring local day.
        final Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        final Calendar instance2 = Calendar.getInstance();
        instance2.setTimeInMillis(epochDate * 1000);
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so time of day is ignored.
        return instance.get(1) == instance2.get(1) && instance.get(2) == instance2.get(2) && instance.get(5) == instance2.get(5);
    }

    @Override
    public boolean equals(final Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof WeatherInfo))
        {
            return false;
        }
        final WeatherInfo weatherInfo = (WeatherInfo)o;
        if (epochTime != weatherInfo.epochTime)
        {
            return false;
        }
        if (!java.util.Objects.equals(weatherText, weatherInfo.weatherText))
        {
            return false;
        }
        if (weatherIcon != weatherInfo.weatherIcon)
        {
            return false;
        }
        if (dayTime != weatherInfo.dayTime)
        {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, in line with
        // Float.hashCode.
        if (Float.compare(temperatureMetric, weatherInfo.temperatureMetric) != 0)
        {
            return false;
        }
        if (metric != weatherInfo.metric)
        {
            return false;
        }
        if (epochDate != weatherInfo.epochDate)
        {
            return false;
        }
        if (Float.compare(temperatureMetricMin, weatherInfo.temperatureMetricMin) != 0)
        {
            return false;
        }
        if (Float.compare(temperatureMetricMax, weatherInfo.temperatureMetricMax) != 0)
        {
            return false;
        }
        if (dayIcon != weatherInfo.dayIcon)
        {
            return false;
        }
        return nightIcon == weatherInfo.nightIcon;
    }

    /**
     * Throws NullPointerException if weatherText or metric is null.
     */
    @Override
    public int hashCode()
    {
        return (((((((((Long.hashCode(epochTime) * 31 + weatherText.hashCode()) * 31 + Integer.hashCode(weatherIcon)) * 31 + (dayTime ? 1 : 0)) * 31 + Float.hashCode(temperatureMetric)) * 31 + metric.hashCode()) * 31 + Long.hashCode(epochDate)) * 31 + Float.hashCode(temperatureMetricMin)) * 31 + Float.hashCode(temperatureMetricMax)) * 31 + Integer.hashCode(dayIcon)) * 31 + Integer.hashCode(nightIcon);
    }

    @Override
    public String toString()
    {
        return "WeatherInfo(epochTime=" + epochTime + ", weatherText=" + weatherText + ", weatherIcon=" + weatherIcon + ", isDayTime=" + dayTime + ", temperatureMetric=" + temperatureMetric + ", metric=" + metric + ", epochDate=" + epochDate + ", temperatureMetricMin=" + temperatureMetricMin + ", temperatureMetricMax=" + temperatureMetricMax + ", dayIcon=" + dayIcon + ", nightIcon=" + nightIcon + ')';
    }
}
