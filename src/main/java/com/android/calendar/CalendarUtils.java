package com.android.calendar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.preference.PreferenceManager;

import com.android.calendar.settings.GeneralPreferences;

import java.util.Calendar;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's shared rules: time zone, week start, the 1970–2036 pager range, the default view,
 * preferences and formatting.
 */
public abstract class CalendarUtils {
    public static final int FIRST_YEAR = 1970;
    public static final int LAST_YEAR = 2036;
    static final String KEY_DEFAULT_VIEW = "preferences_default_view";
    static final String KEY_WEEK_START = "preferences_week_start_day";
    /** Ordinal suffixes by day of the month (1..31), for English day numbers. */
    public static final String[] ORDINAL_SUFFIXES = {"", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th",
            "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "st", "nd", "rd", "th", "th", "th", "th",
            "th", "th", "th", "st"};

    /**
     * The calendar time zone: the device's. The callback is for zones that load later; this one
     * is known at once, so it is not called.
     */
    public static String getTimeZone(Context context, Runnable callback) {
        return TimeZone.getDefault().getID();
    }

    /**
     * 0 = Sunday … 6 = Saturday, as Time.weekDay: the setting, else the locale's.
     */
    public static int getFirstDayOfWeek(Context context) {
        String value = GeneralPreferences.getSharedPreferences(context).getString(KEY_WEEK_START, "-1");
        int day = Integer.parseInt(value);
        if (day < Calendar.SUNDAY) {
            day = Calendar.getInstance(Locale.getDefault()).getFirstDayOfWeek();
        }
        return day - Calendar.SUNDAY;
    }

    public static int getPositionForYear(int year) {
        return year - FIRST_YEAR;
    }

    public static int getYearForPosition(int position) {
        return position + FIRST_YEAR;
    }

    public static int getLastYearPosition() {
        return getPositionForYear(LAST_YEAR);
    }

    /** The view the app opens with: 1 schedule, 2 day, 3 week, 4 month (the default), 6 year. */
    public static int getDefaultViewType(Context context) {
        return Integer.parseInt(GeneralPreferences.getSharedPreferences(context).getString(KEY_DEFAULT_VIEW, "4"));
    }

    public static void saveDefaultViewType(Context context, int viewType) {
        GeneralPreferences.getSharedPreferences(context).edit().putString(KEY_DEFAULT_VIEW, String.valueOf(viewType)).apply();
    }

    /**
     * The time an intent names: a content://com.android.calendar/time/&lt;millis&gt; URI, else the
     * beginTime extra, else -1.
     */
    public static long getTimeMillisFromIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            List<String> path = data.getPathSegments();
            if (path.size() == 2 && "time".equals(path.get(0))) {
                try {
                    return Long.parseLong(path.get(1));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, -1);
    }

    public static String formatDateRange(Context context, long startMillis, long endMillis, int flags) {
        Formatter formatter = new Formatter(new StringBuilder(50), Locale.getDefault());
        return DateUtils.formatDateRange(context, formatter, startMillis, endMillis, flags,
                getTimeZone(context, null)).toString();
    }

    public static boolean hasRequiredPermissions(Context context) {
        for (String permission : new String[] {Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS}) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    /** Black or white, whichever reads better on the given colour. */
    public static int getTextColor(int color) {
        return ColorUtils.calculateLuminance(color | 0xFF000000) > 0.5 ? Color.BLACK : Color.WHITE;
    }

    /** An all-day event's UTC midnight as the same date's midnight in the given zone. */
    public static long convertAllDay(Time time, long utcMillis, String timeZone) {
        time.timezone = Time.TIMEZONE_UTC;
        time.set(utcMillis);
        time.timezone = timeZone;
        return time.normalize(true);
    }

    /** The colour an event is drawn in: its display colour, opaque. */
    public static int getEventColor(Context context, int displayColor) {
        return displayColor | 0xFF000000;
    }

    /** The faded fill of a declined event. */
    public static int getMutedColor(int color) {
        return ColorUtils.blendARGB(color | 0xFF000000, Color.WHITE, 0.6f);
    }

    /** The label beside an event's day: today, tomorrow, yesterday, else the weekday. */
    public static String formatDate(int julianDay, int todayJulianDay, long dayMillis, Context context) {
        if (Math.abs(julianDay - todayJulianDay) <= 1) {
            long todayMillis = dayMillis + (todayJulianDay - julianDay) * DateUtils.DAY_IN_MILLIS;
            return DateUtils.getRelativeTimeSpanString(dayMillis, todayMillis, DateUtils.DAY_IN_MILLIS).toString();
        }
        return DateUtils.formatDateTime(context, dayMillis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY);
    }

    /** Shows today's day of the month on the Today menu item. */
    public static void setTodayIcon(Menu menu, Context context, String timeZone) {
        MenuItem item = menu.findItem(R.id.menu_today);
        if (item == null) {
            return;
        }
        Time today = new Time(timeZone);
        today.setToNow();
        int size = context.getResources().getDimensionPixelSize(R.dimen.todayIconSize);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(size / 12f);
        canvas.drawRoundRect(size / 12f, size / 12f, size * 11 / 12f, size * 11 / 12f, size / 6f, size / 6f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(today.monthDay), size / 2f, size * 0.68f, paint);
        item.setIcon(new BitmapDrawable(context.getResources(), bitmap));
    }

    /** Runs the refresh at the next midnight in the given zone. */
    public static void setMidnightUpdater(Handler handler, Runnable refresh, String timeZone) {
        Time now = new Time(timeZone);
        now.setToNow();
        long nowMillis = now.toMillis(false);
        now.hour = 0;
        now.minute = 0;
        now.second = 0;
        now.monthDay++;
        handler.removeCallbacks(refresh);
        handler.postDelayed(refresh, now.normalize(true) - nowMillis);
    }

    public static void resetMidnightUpdater(Handler handler, Runnable refresh) {
        handler.removeCallbacks(refresh);
    }

    /** Gives the settings their default values before the first screen opens. */
    public static void initializeApp(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.preferences, false);
    }

    /** After an upgrade, gives the settings the new version adds their default values. */
    public static void upgrade(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.preferences, true);
    }

    public static boolean isLunarEnabled(Context context) {
        return GeneralPreferences.getSharedPreferences(context).getBoolean("preferences_show_lunar", true);
    }

    /** Whether the day view shows the almanac lines. */
    public static boolean isDetailsEnabled(Context context) {
        return GeneralPreferences.getSharedPreferences(context).getBoolean("preferences_show_details", true);
    }

    /** A day's title: its month and year. */
    public static String formatDate(long millis, Context context) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE
                | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
    }

    public static boolean getShowWeekNumber(Context context) {
        return GeneralPreferences.getSharedPreferences(context).getBoolean("preferences_show_week_num", false);
    }

    public static boolean isRtlLocale(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** The week of the year a time falls in, with the weeks starting on the first day of week. */
    public static int getWeekKey(long millis, Context context) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(getTimeZone(context, null)));
        calendar.setFirstDayOfWeek(getFirstDayOfWeek(context) + Calendar.SUNDAY);
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.WEEK_OF_YEAR);
    }

    private static final String[] QUICK_RESPONSE_KEYS = {"edit_text_quick_respone1", "edit_text_quick_respone2",
            "edit_text_quick_respone3", "edit_text_quick_respone4"};

    /** The four quick responses, the stored ones or the defaults. */
    public static String[] getQuickResponses(Context context) {
        String[] defaults = context.getResources().getStringArray(R.array.quick_responses);
        String[] responses = new String[QUICK_RESPONSE_KEYS.length];
        for (int i = 0; i < responses.length; i++) {
            responses[i] = GeneralPreferences.getSharedPreferences(context).getString(QUICK_RESPONSE_KEYS[i], defaults[i]);
        }
        return responses;
    }

    public static void saveQuickResponse(Context context, String key, String value) {
        GeneralPreferences.getSharedPreferences(context).edit().putString(key, value).apply();
    }
}
