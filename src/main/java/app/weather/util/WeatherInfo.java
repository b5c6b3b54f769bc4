/*
 * Immutable weather record for one date that decides at call time whether it describes today.
 * isToday compares epochDate with the device clock by calendar day. getIconResource and
 * getLocalizedText both branch on it: for today they use the current icon and temperature, and for
 * other days the day or night icon and a min–max range. Resource lookup and text formatting go to
 * WeatherUtils, so the same record can render differently before and after midnight.
 */
package app.weather.util;

import android.content.Context;

import java.util.Calendar;

public final class WeatherInfo
{
    private final int dayIcon;
    private final boolean dayTime;
    /**
     * epochTime and epochDate are kept apart: only epochDate feeds isToday, while equals and
     * hashCode use both.
     */
    private final long epochDate;
    private final long epochTime;
    private final TemperatureUnit metric;
    private final int nightIcon;
    /**
     * temperatureMetric is the single value shown for today; the min and max below form the range
     * shown for other days, all in the unit held by metric.
     */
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
     * dayTime flag. The same object can switch branches after midnight. dayIcons picks the day set
     * of drawables over the night set.
     */
    public final int getIconResource(boolean dayIcons)
    {
        int weatherIconRes;
        if (isToday())
        {
            weatherIconRes = WeatherUtils.getWeatherIconRes(weatherIcon, dayIcons);
        }
        else
        {
            int icon;
            if (dayTime)
            {
                icon = dayIcon;
            }
            else
            {
                icon = nightIcon;
            }
            // dayIcons is passed unchanged in both branches; for example, a record from another
            // day with dayTime false sends nightIcon along with the caller's dayIcons choice.
            weatherIconRes = WeatherUtils.getWeatherIconRes(icon, dayIcons);
        }
        return weatherIconRes;
    }

    public final String getLocalizedText(Context context)
    {
        String text;
        // Today yields one formatted temperature and other days a min-to-max range, both in this
        // record's unit; the choice follows the clock, not any stored flag.
        if (isToday())
        {
            text = WeatherUtils.formatTemperature(context, temperatureMetric, metric);
        }
        else
        {
            text = WeatherUtils.formatTemperatureRange(context, temperatureMetricMin, temperatureMetricMax, metric);
        }
        return text;
    }

    // epochDate is in seconds; compares year, month and day of month with now
    public final boolean isToday()
    {
        // Calendar.getInstance uses the default time zone and locale, so today is judged in device
        // local time; a record near midnight UTC may fall on a different local day.
        final Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());
        final Calendar date = Calendar.getInstance();
        // The multiply is done in long arithmetic, so large second counts do not overflow; for
        // example, 86400 becomes 86,400,000 ms, one day after the epoch.
        date.setTimeInMillis(epochDate * 1000);
        // The time of day is ignored.
        return now.get(Calendar.YEAR) == date.get(Calendar.YEAR) && now.get(Calendar.MONTH) == date.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH);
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
        // Float.compare is used instead of ==, so NaN matches NaN and 0.0f differs from -0.0f,
        // which agrees with Float.hashCode in hashCode.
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

    @Override
    public int hashCode()
    {
        // Folds all eleven fields in the same order as equals, as hash * 31 + field, with dayTime
        // contributing 1 or 0.
        return (((((((((Long.hashCode(epochTime) * 31 + weatherText.hashCode()) * 31 + Integer.hashCode(weatherIcon)) * 31 + (dayTime ? 1 : 0)) * 31 + Float.hashCode(temperatureMetric)) * 31 + metric.hashCode()) * 31 + Long.hashCode(epochDate)) * 31 + Float.hashCode(temperatureMetricMin)) * 31 + Float.hashCode(temperatureMetricMax)) * 31 + Integer.hashCode(dayIcon)) * 31 + Integer.hashCode(nightIcon);
    }

    @Override
    public String toString()
    {
        return "WeatherInfo(epochTime=" + epochTime + ", weatherText=" + weatherText + ", weatherIcon=" + weatherIcon + ", isDayTime=" + dayTime + ", temperatureMetric=" + temperatureMetric + ", metric=" + metric + ", epochDate=" + epochDate + ", temperatureMetricMin=" + temperatureMetricMin + ", temperatureMetricMax=" + temperatureMetricMax + ", dayIcon=" + dayIcon + ", nightIcon=" + nightIcon + ')';
    }
}
