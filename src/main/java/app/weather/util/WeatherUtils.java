/*
 * Connects the calendar to an external forecast content provider and turns its data into values
 * the calendar UI can show. Shared preferences hold the on/off switch and a chosen location key,
 * while insert and update calls register locations and the active state with the provider. Reads
 * run a cursor query on a background executor, map each row with per-column defaults, and hand the
 * list to a callback on the main thread. loadMonthWeather chains these steps: daily rows are
 * matched to each day cell by calendar day and turned into a day or night icon resource, or every
 * icon is cleared when weather is off.
 */
package app.weather.util;

import calendar.executor.AppExecutors;
import calendar.weather.WeatherLocationManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.format.Time;

import com.android.calendar.AnimIds;
import com.android.calendar.CalendarUtils;
import com.android.calendar.DrawableIds;
import com.android.calendar.Logger;
import com.android.calendar.ResIdGroupE;
import com.android.calendar.settings.GeneralPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import model.DayCell;
import model.MonthPage;

public abstract class WeatherUtils {
    /**
     * Favorite-location endpoint used by updateActiveState and insertNewLocation. The daily and
     * location constants are only handed out by their getters, since the query methods build their
     * own URIs with a source parameter.
     */
    private static final Uri FAVORITE_URI = Uri.parse("content://org.example.forecast.provider/favorite");
    private static final Uri LOCATION_URI = Uri.parse("content://org.example.forecast.provider/location");
    private static final Uri DAILY_URI = Uri.parse("content://org.example.forecast.provider/daily");

    public static final void updateActiveState(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Logger.debug("WeatherUtils", "maybeActiveWeather: " + isWeatherEnabled(context));
            ContentValues contentValues = new ContentValues();
            contentValues.put("source", context.getPackageName());
            contentValues.put("is_active", Boolean.valueOf(isWeatherEnabled(context)));
            // No selection is passed, so which favorite rows take the new flag is left to the
            // provider; any exception is logged and swallowed.
            context.getContentResolver().update(FAVORITE_URI, contentValues, null, null);
        } catch (Exception e) {
            Logger.error("WeatherUtils", "maybeActiveWeather: " + e);
        }
    }

    public static final void saveLocationKey(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // commit() writes synchronously before returning. A null key is accepted, and
        // SharedPreferences treats a null string as removal, so getLocationKey then returns null
        // again.
        GeneralPreferences.getSharedPreferences(context).edit().putString("key_location_weather", key).commit();
    }

    public static final void showAddLocationScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            // The explicit package means only the forecast app can receive this action.
            Intent intent = new Intent("org.example.forecast.action.ADD_LOCATION");
            intent.setPackage("org.example.forecast");
            // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK clears any
            // task that app already has; if no activity handles the intent, the exception is
            // caught and logged.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("WeatherUtils", "showScreenAddLocationWeather: " + e);
        }
    }

    /**
     * Same launch pattern as showAddLocationScreen, with the settings action instead.
     */
    public static final void showSettingsScreen(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Intent intent = new Intent("org.example.forecast.action.SETTINGS");
            intent.setPackage("org.example.forecast");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error("WeatherUtils", "showScreenAddLocationWeather: " + e);
        }
    }

    public static final void setWeatherEnabled(Context context, boolean enabled) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Stored with commit(), so isWeatherEnabled sees the new value as soon as this returns.
        GeneralPreferences.getSharedPreferences(context).edit().putBoolean("key_on_off_weather", enabled).commit();
    }

    /**
     * Public entry for writing icons into day cells; passing null weather clears every cell's
     * icon.
     */
    public static final void refreshDayWeather(Context context, List<DayCell> dayCells, Pair weather) {
        applyDayWeather(context, dayCells, weather);
    }

    /**
     * Converts Celsius to Fahrenheit: 100 gives 212, and -40 stays -40.
     */
    private static final float toFahrenheit(float temperatureC) {
        return (temperatureC * 1.8f) + 32;
    }

    /**
     * Resolves each cell's Julian day to milliseconds in the calendar's configured time zone,
     * looks up that day's forecast and stores its icon resource, with -1 meaning no icon.
     */
    private static final void applyDayWeather(Context context, List<DayCell> dayCells, Pair weather) {
        Time baseTime = new Time(CalendarUtils.getTimeZone(context, null));
        baseTime.normalize(true);
        // The night-mode resource picks the icon set once for all cells: true selects night icons,
        // false selects day icons.
        boolean isDayTime = !context.getResources().getBoolean(AnimIds.nightMode);

        for (DayCell dayCell : dayCells) {
            // Reset first, so a cell with no matching forecast, or a call with null weather, never
            // keeps an icon from an earlier load.
            dayCell.iconResource = -1;
            if (weather != null) {
                // setJulianDay returns the start of that day in milliseconds, which
                // findWeatherForDay then compares by year, month and day.
                WeatherInfo dayWeather = findWeatherForDay(weather, baseTime.setJulianDay(dayCell.julianDay));
                if (dayWeather != null) {
                    dayCell.iconResource = dayWeather.getIconResource(isDayTime);
                }
            }
        }
    }

    /**
     * The callback may be null. When the location manager reports weather enabled, daily rows are
     * fetched in the background and DayListCallback applies them with the reported location before
     * calling back; otherwise every icon is cleared synchronously and the callback runs at once.
     */
    public static final void loadMonthWeather(Context context, MonthPage page, Function0 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(page, "page");
        
        WeatherLocationManager.INSTANCE.loadLocationsIfEnabled(context, new Function2() {
            @Override
            public final Object invoke(Object enabled, Object location) {
                        // The unboxing cast requires enabled to be a non-null Boolean.
                        if ((boolean) enabled) {
                            WeatherUtils.getDailyWeatherAsync(context, new DayListCallback(context, page, (LocationWeatherInfo) location, callback));
                        } else {
                            ArrayList<DayCell> days = page.days;
                            Intrinsics.checkNotNullExpressionValue(days, "days");
                            refreshDayWeather(context, days, null);
                            
                            if (callback != null) callback.invoke();
                        }
                    return Unit.INSTANCE;
            }
        });
    }

    /**
     * Scans the rows in list order and returns the first whose date falls on the same year, month
     * and day as timeMillis, or null if none does. Only the pair's second value, a list of
     * WeatherInfo, is read. For example, an epochDate of 86400 seconds becomes 86,400,000
     * milliseconds before the comparison.
     */
    public static final WeatherInfo findWeatherForDay(Pair weather, long timeMillis) {
        Intrinsics.checkNotNullParameter(weather, "weather");

        Calendar calendarTarget = Calendar.getInstance();
        calendarTarget.setTimeInMillis(timeMillis);

        for (WeatherInfo dayWeather : (List<WeatherInfo>) weather.getSecond()) {
            Calendar calendarWeather = Calendar.getInstance();
            // the provider stores dates in epoch seconds
            calendarWeather.setTimeInMillis(dayWeather.getEpochDate() * 1000);

            // A row matches when it falls on the same calendar day in the default time zone. The
            // time of day is ignored, and the first matching row wins.
            if (calendarWeather.get(Calendar.YEAR) == calendarTarget.get(Calendar.YEAR) &&
                    calendarWeather.get(Calendar.MONTH) == calendarTarget.get(Calendar.MONTH) &&
                    calendarWeather.get(Calendar.DAY_OF_MONTH) == calendarTarget.get(Calendar.DAY_OF_MONTH)) {
                return dayWeather;
            }
        }
        return null;
    }

    /**
     * Returns one WeatherInfo per provider row, in cursor order. A null cursor or any exception,
     * including a required column missing at getColumnIndexOrThrow, yields an empty list, so an
     * empty result covers both no data and failure.
     */
    private static final List<WeatherInfo> queryDailyWeather(Context context) {
        try {
            List<WeatherInfo> list = new ArrayList<>();

            // The source query parameter carries this app's package name to the provider.
            Uri uri = new Uri.Builder()
                    .scheme("content")
                    .authority("org.example.forecast.provider")
                    .appendPath("daily")
                    .appendQueryParameter("source", context.getPackageName())
                    .build();

            Cursor cursor = context.getContentResolver().query(
                    uri,
                    JsonKeys.INSTANCE.getWeatherKeys(),
                    null,
                    null,
                    null
            );

            if (cursor == null) {
                return CollectionsKt.emptyList();
            }

            try {
                    int iEpochTime = cursor.getColumnIndexOrThrow("epochTime");
                    int iWeatherTxt = cursor.getColumnIndexOrThrow("weatherText");
                    int iWeatherIcon = cursor.getColumnIndexOrThrow("weatherIcon");
                    int iIsDayTime = cursor.getColumnIndexOrThrow("isDayTime");
                    int iTemperature = cursor.getColumnIndexOrThrow("temperature_metric_value");
                    int iMetric = cursor.getColumnIndexOrThrow("metric");
                    int iEpochDate = cursor.getColumnIndexOrThrow("epochDate");
                    int iTempMinimum = cursor.getColumnIndexOrThrow("temperatureminimumvalue");
                    int iTempMaximum = cursor.getColumnIndexOrThrow("temperaturemaximumvalue");
                    int iDayIcon = cursor.getColumnIndexOrThrow("dayicon");
                    int iNightIcon = cursor.getColumnIndexOrThrow("nighticon");

                    // Each column maps SQL NULL to a default: 0 for times, icons and temperatures,
                    // an empty string for text, and 1 for isDayTime and metric. A row with those
                    // two unset therefore counts as daytime and Celsius.
                    while (cursor.moveToNext()) {
                        Long tmp;

                        tmp = cursor.isNull(iEpochTime) ? null : cursor.getLong(iEpochTime);
                        long epochTime = (tmp != null) ? tmp : 0L;

                        String weatherTxt = cursor.isNull(iWeatherTxt) ? null : cursor.getString(iWeatherTxt);
                        if (weatherTxt == null) weatherTxt = "";

                        Integer tmpInt;

                        tmpInt = cursor.isNull(iWeatherIcon) ? null : cursor.getInt(iWeatherIcon);
                        int iconId = (tmpInt != null) ? tmpInt : 0;

                        tmpInt = cursor.isNull(iIsDayTime) ? null : cursor.getInt(iIsDayTime);
                        int isDayTimeInt = (tmpInt != null) ? tmpInt : 1;

                        Float tmpFloat = cursor.isNull(iTemperature) ? null : cursor.getFloat(iTemperature);
                        float tempValue = (tmpFloat != null) ? tmpFloat : 0f;

                        tmpInt = cursor.isNull(iMetric) ? null : cursor.getInt(iMetric);
                        int unitInt = (tmpInt != null) ? tmpInt : 1;

                        tmp = cursor.isNull(iEpochDate) ? null : cursor.getLong(iEpochDate);
                        long epochDate = (tmp != null) ? tmp : 0L;

                        tmpFloat = cursor.isNull(iTempMinimum) ? null : cursor.getFloat(iTempMinimum);
                        float tempMinimum = (tmpFloat != null) ? tmpFloat : 0f;

                        tmpFloat = cursor.isNull(iTempMaximum) ? null : cursor.getFloat(iTempMaximum);
                        float tempMaximum = (tmpFloat != null) ? tmpFloat : 0f;

                        tmpInt = cursor.isNull(iDayIcon) ? null : cursor.getInt(iDayIcon);
                        int dayIcon = (tmpInt != null) ? tmpInt : 0;

                        tmpInt = cursor.isNull(iNightIcon) ? null : cursor.getInt(iNightIcon);
                        int nightIcon = (tmpInt != null) ? tmpInt : 0;

                        // Only a stored 1 means Celsius; 0, 2 or any other metric value is taken
                        // as Fahrenheit. isDayTime likewise needs exactly 1 to be true.
                        WeatherInfo info = new WeatherInfo(
                                epochTime,
                                weatherTxt,
                                iconId,
                                isDayTimeInt == 1,
                                tempValue,
                                unitInt == 1 ? TemperatureUnit.C : TemperatureUnit.F,
                                epochDate,
                                tempMinimum,
                                tempMaximum,
                                dayIcon,
                                nightIcon
                        );

                        list.add(info);
                    }
            } catch (Throwable th) {
                // On any throwable the cursor is closed with the cause attached and the throwable
                // rethrown. Exceptions are then caught by the outer handler and logged, while
                // Errors propagate.
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }

            // The normal path closes the cursor before returning the list.
            CloseableKt.closeFinally(cursor, null);
            return list;
        } catch (Exception e) {
            Logger.error("WeatherUtils", "getAllLocationsWeather: " + e);
            return CollectionsKt.emptyList();
        }
    }

    public static final void getDailyWeatherAsync(Context context, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Runs the query on the background executor and delivers its list, possibly empty but
        // never null, to the callback through the main-thread executor.
        AppExecutors.INSTANCE.background().execute(() -> WeatherUtils.fetchDailyWeather(context, callback));
    }

    private static final void fetchDailyWeather(Context context, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        List list = queryDailyWeather(context);
        // The list is captured by the lambda, so the main thread receives exactly what this
        // background read produced.
        AppExecutors.INSTANCE.mainThread().execute(() -> WeatherUtils.deliverDailyWeather(callback, list));
    }

    private static final void deliverDailyWeather(Function1 callback, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // With a null callback the query still runs, but no result is delivered.
        if (callback != null) {
            callback.invoke(list);
        }
    }

    /**
     * Same cursor pattern as queryDailyWeather. Null text columns become empty strings, null times
     * become 0, and the two flags are true only for a stored 1.
     */
    private static final List<LocationWeatherInfo> queryLocations(Context context) {
        try {
            List<LocationWeatherInfo> list = new ArrayList<>();

            Uri uri = new Uri.Builder()
                    .scheme("content")
                    .authority("org.example.forecast.provider")
                    .appendPath("location")
                    .appendQueryParameter("source", context.getPackageName())
                    .build();

            Cursor cursor = context.getContentResolver().query(
                    uri,
                    JsonKeys.INSTANCE.getLocationKeys(),
                    null,
                    null,
                    null
            );

            if (cursor == null) {
                return CollectionsKt.emptyList();
            }

            try {
                    int iKey = cursor.getColumnIndexOrThrow("key");
                    int iType = cursor.getColumnIndexOrThrow("type");
                    int iLocalizedName = cursor.getColumnIndexOrThrow("localizedName");
                    int iEnglishName = cursor.getColumnIndexOrThrow("englishName");
                    int iAddedTime = cursor.getColumnIndexOrThrow("added_time_stamp");
                    int iLastUpdated = cursor.getColumnIndexOrThrow("last_time_update");
                    int iLanguage = cursor.getColumnIndexOrThrow("language");
                    int iIsLocated = cursor.getColumnIndexOrThrow("is_located");
                    int iIsSelected = cursor.getColumnIndexOrThrow("is_selected");

                    while (cursor.moveToNext()) {
                        String key = cursor.isNull(iKey) ? null : cursor.getString(iKey);

                        String type = cursor.isNull(iType) ? null : cursor.getString(iType);
                        if (type == null) type = "";

                        String localizedName = cursor.isNull(iLocalizedName) ? null : cursor.getString(iLocalizedName);
                        if (localizedName == null) localizedName = "";

                        String englishName = cursor.isNull(iEnglishName) ? null : cursor.getString(iEnglishName);
                        if (englishName == null) englishName = "";

                        Long tmp;

                        tmp = cursor.isNull(iAddedTime) ? null : cursor.getLong(iAddedTime);
                        long addedTimeStamp = (tmp != null) ? tmp : 0L;

                        tmp = cursor.isNull(iLastUpdated) ? null : cursor.getLong(iLastUpdated);
                        long lastUpdateTime = (tmp != null) ? tmp : 0L;

                        String language = cursor.isNull(iLanguage) ? null : cursor.getString(iLanguage);
                        if (language == null) language = "";

                        Integer tmpInt;

                        tmpInt = cursor.isNull(iIsLocated) ? null : cursor.getInt(iIsLocated);
                        int isLocatedInt = (tmpInt != null) ? tmpInt : 0;

                        tmpInt = cursor.isNull(iIsSelected) ? null : cursor.getInt(iIsSelected);
                        int isSelectedInt = (tmpInt != null) ? tmpInt : 0;

                        // The key is the only required column; a row without one is not added to
                        // the list.
                        if (key != null) {
                            list.add(new LocationWeatherInfo(
                                    key,
                                    type,
                                    localizedName,
                                    englishName,
                                    addedTimeStamp,
                                    lastUpdateTime,
                                    language,
                                    isLocatedInt == 1,
                                    isSelectedInt == 1
                            ));
                        }
                    }
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }

            CloseableKt.closeFinally(cursor, null);
            return list;
        } catch (Exception e) {
            Logger.error("WeatherUtils", "getAllLocationsWeather: " + e);
            return CollectionsKt.emptyList();
        }
    }

    public static final void getLocationsAsync(Context context, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Location counterpart of getDailyWeatherAsync, with the same background query and
        // main-thread delivery.
        AppExecutors.INSTANCE.background().execute(() -> WeatherUtils.fetchLocations(context, callback));
    }

    private static final void fetchLocations(Context context, Function1 callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        List list = queryLocations(context);
        AppExecutors.INSTANCE.mainThread().execute(() -> WeatherUtils.deliverLocations(callback, list));
    }

    private static final void deliverLocations(Function1 callback, List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        if (callback != null) {
            callback.invoke(list);
        }
    }

    /**
     * Renders the drawable into a square ARGB_8888 bitmap, so a size of 48 gives 48 by 48 pixels.
     * A null drawable fails the check with a NullPointerException.
     */
    public static final Bitmap getBitmapFromDrawable(Context context, int resId, int size) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, resId);
        Intrinsics.checkNotNull(drawable);
        return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, size, size, Bitmap.Config.ARGB_8888);
    }

    public static final String getLocationKey(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Returns null when no key has been saved.
        return GeneralPreferences.getSharedPreferences(context).getString("key_location_weather", null);
    }

    /**
     * Both temperatures are taken as Celsius, and metric only picks the display unit. With F, a
     * min of 20.4 and a max of 25.5 become 68.72 and 77.9 and show as 69 and 78. With C they show
     * as 20 and 26, because halves round up, so -0.5 gives 0.
     */
    public static final String formatTemperatureRange(Context context, float minTemp,
                                                      float maxTemp, TemperatureUnit metric) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(metric, "metric");

        if (metric == TemperatureUnit.C) {
            String string = context.getResources().getString(
                    ResIdGroupE.temperatureRangeCelsius,
                    Integer.valueOf(MathKt.roundToInt(minTemp)),
                    Integer.valueOf(MathKt.roundToInt(maxTemp))
            );
            Intrinsics.checkNotNull(string);
            return string;
        }

        String string = context.getResources().getString(
                ResIdGroupE.temperatureRangeFahrenheit,
                Integer.valueOf(MathKt.roundToInt(toFahrenheit(minTemp))),
                Integer.valueOf(MathKt.roundToInt(toFahrenheit(maxTemp)))
        );
        Intrinsics.checkNotNull(string);

        return string;
    }

    /**
     * Same rule for a single value: 37.0 with F converts to 98.6 and shows as 99, and any metric
     * other than C is converted.
     */
    public static final String formatTemperature(Context context, float temperature, TemperatureUnit metric) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(metric, "metric");

        if (metric == TemperatureUnit.C) {
            String string = context.getResources().getString(ResIdGroupE.temperatureCelsius, MathKt.roundToInt(temperature));
            Intrinsics.checkNotNull(string);
            return string;
        }

        String string = context.getResources().getString(ResIdGroupE.temperatureFahrenheit, MathKt.roundToInt(toFahrenheit(temperature)));
        Intrinsics.checkNotNull(string);
        return string;
    }

    public static final Uri getDailyUri() {
        // The fixed daily endpoint, without the source parameter that queryDailyWeather appends.
        return DAILY_URI;
    }

    public static final Uri getLocationUri() {
        return LOCATION_URI;
    }

    // Maps the provider's weather icon number to a day or night drawable.
    public static final int getWeatherIconRes(int iconNumber, boolean isDayTime) {
        // Numbers without a case, such as 9, 10, 27, 28 or anything out of range, fall back to the
        // 33 drawable. Several numbers share one image, for example 7 and 36.
        if (isDayTime) {
            return switch (iconNumber) {
                case 1 -> DrawableIds.weatherDay1;
                case 2 -> DrawableIds.weatherDay2;
                case 3 -> DrawableIds.weatherDay3;
                case 4 -> DrawableIds.weatherDay4;
                case 5 -> DrawableIds.weatherDay5;
                case 6 -> DrawableIds.weatherDay6;
                case 7, 36 -> DrawableIds.weatherDay7;
                case 8 -> DrawableIds.weatherDay8;
                case 11 -> DrawableIds.weatherDay11;
                case 12, 13, 39, 40 -> DrawableIds.weatherDay12;
                case 14 -> DrawableIds.weatherDay14;
                case 15 -> DrawableIds.weatherDay15;
                case 16, 41, 42 -> DrawableIds.weatherDay16;
                case 17 -> DrawableIds.weatherDay17;
                case 18 -> DrawableIds.weatherDay18;
                case 19, 20, 43 -> DrawableIds.weatherDay19;
                case 21 -> DrawableIds.weatherDay21;
                case 22, 23, 44 -> DrawableIds.weatherDay22;
                case 24, 31 -> DrawableIds.weatherDay24;
                case 25 -> DrawableIds.weatherDay25;
                case 26 -> DrawableIds.weatherDay26;
                case 29 -> DrawableIds.weatherDay29;
                case 30 -> DrawableIds.weatherDay30;
                case 32 -> DrawableIds.weatherDay32;
                case 33 -> DrawableIds.weatherDay33;
                case 34 -> DrawableIds.weatherDay34;
                case 35 -> DrawableIds.weatherDay35;
                case 37 -> DrawableIds.weatherDay37;
                case 38 -> DrawableIds.weatherDay38;
                default -> DrawableIds.weatherDay33;
            };
        }
        // The night mapping mirrors the day one case for case, with the same grouping and the same
        // fallback.
        return switch (iconNumber) {
            case 1 -> DrawableIds.weatherNight1;
            case 2 -> DrawableIds.weatherNight2;
            case 3 -> DrawableIds.weatherNight3;
            case 4 -> DrawableIds.weatherNight4;
            case 5 -> DrawableIds.weatherNight5;
            case 6 -> DrawableIds.weatherNight6;
            case 7, 36 -> DrawableIds.weatherNight7;
            case 8 -> DrawableIds.weatherNight8;
            case 11 -> DrawableIds.weatherNight11;
            case 12, 13, 39, 40 -> DrawableIds.weatherNight12;
            case 14 -> DrawableIds.weatherNight14;
            case 15 -> DrawableIds.weatherNight15;
            case 16, 41, 42 -> DrawableIds.weatherNight16;
            case 17 -> DrawableIds.weatherNight17;
            case 18 -> DrawableIds.weatherNight18;
            case 19, 20, 43 -> DrawableIds.weatherNight19;
            case 21 -> DrawableIds.weatherNight21;
            case 22, 23, 44 -> DrawableIds.weatherNight22;
            case 24, 31 -> DrawableIds.weatherNight24;
            case 25 -> DrawableIds.weatherNight25;
            case 26 -> DrawableIds.weatherNight26;
            case 29 -> DrawableIds.weatherNight29;
            case 30 -> DrawableIds.weatherNight30;
            case 32 -> DrawableIds.weatherNight32;
            case 33 -> DrawableIds.weatherNight33;
            case 34 -> DrawableIds.weatherNight34;
            case 35 -> DrawableIds.weatherNight35;
            case 37 -> DrawableIds.weatherNight37;
            case 38 -> DrawableIds.weatherNight38;
            default -> DrawableIds.weatherNight33;
        };
    }

    public static final void insertNewLocation(Context context, String key) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            // Does nothing while weather is off. Otherwise it inserts one row holding this app's
            // package as source and the given key, and insert failures are only logged.
            if (!isWeatherEnabled(context)) {
                return;
            }
            Logger.debug("WeatherUtils", "insertNewLocation: " + key);
            ContentValues contentValues = new ContentValues();
            contentValues.put("source", context.getPackageName());
            contentValues.put("key", key);
            context.getContentResolver().insert(FAVORITE_URI, contentValues);
        } catch (Exception e) {
            Logger.error("WeatherUtils", "insertNewLocation: " + e);
        }
    }

    public static final boolean isWeatherEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Defaults to false, so weather stays off until setWeatherEnabled stores true;
        // insertNewLocation and updateActiveState both read this value.
        return GeneralPreferences.getSharedPreferences(context).getBoolean("key_on_off_weather", false);
    }
}
