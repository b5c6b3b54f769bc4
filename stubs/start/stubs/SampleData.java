/*
 * Static helpers that insert sample rows through a ContentResolver: a local calendar, an event
 * whose time zone is UTC when all-day and the device zone otherwise, and a weather location with
 * one forecast per day from a given noon, stored in epoch seconds.
 */
package stubs;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * The start's and the tests' sample data: writes calendars and events into the stand-in calendar
 * provider, and weather locations with their daily forecasts into the stand-in weather provider.
 */
public final class SampleData {
    private SampleData() {
    }

    public static long addCalendar(ContentResolver resolver, String account, int color) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, account);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL");
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, account);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, color);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, account);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        return ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, values));
    }

    public static long addEvent(ContentResolver resolver, long calendarId, String title, long begin, long end, boolean allDay) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        values.put(CalendarContract.Events.TITLE, title);
        values.put(CalendarContract.Events.DTSTART, begin);
        values.put(CalendarContract.Events.DTEND, end);
        values.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
        values.put(CalendarContract.Events.EVENT_TIMEZONE, allDay ? "UTC" : TimeZone.getDefault().getID());
        return ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, values));
    }

    /** Adds a weather location with a week of daily forecasts from the given day (local noons). */
    public static void addWeatherLocation(ContentResolver resolver, String key, String name, boolean selected,
            long firstNoonMillis, int days) {
        Uri base = Uri.parse("content://" + WeatherProviderStub.AUTHORITY);
        ContentValues location = new ContentValues();
        location.put("key", key);
        location.put("type", "City");
        location.put("localizedName", name);
        location.put("englishName", name);
        location.put("added_time_stamp", System.currentTimeMillis());
        location.put("is_located", 1);
        location.put("is_selected", selected ? 1 : 0);
        resolver.insert(Uri.withAppendedPath(base, "location"), location);
        for (int i = 0; i < days; i++) {
            ContentValues day = new ContentValues();
            day.put("location_key", key);
            day.put("epochTime", (firstNoonMillis + i * 86_400_000L) / 1000);
            day.put("weatherText", "Sunny");
            day.put("weatherIcon", 1 + i % 5);
            day.put("isDayTime", 1);
            day.put("temperature_metric_value", 24 + i);
            day.put("metric", 1);
            day.put("epochDate", (firstNoonMillis + i * 86_400_000L) / 1000);
            day.put("temperatureminimumvalue", 18 + i);
            day.put("temperaturemaximumvalue", 27 + i);
            day.put("dayicon", 1 + i % 5);
            day.put("nighticon", 33);
            resolver.insert(Uri.withAppendedPath(base, "daily"), day);
        }
    }
}
