/*
 * Checks three CalendarUtils helpers with the application context: the first day of the week from
 * the locale or the stored setting, the time read from an intent's URI or extra, and the settings
 * defaults written when the package is replaced. Locale changes made by a test are undone after
 * it.
 */
package com.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;

import com.android.calendar.settings.GeneralPreferences;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalendarUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        // Locale.setDefault is process-wide, so without this later tests would run in the last
        // locale set here.
        Locale.setDefault(locale);
    }

    @Test
    public void firstDayOfWeekFollowsTheSettingElseTheLocale() {
        Locale.setDefault(Locale.US);
        // The US starts weeks on Sunday, returned as 0, and France on Monday, returned as 1.
        assertEquals(0, CalendarUtils.getFirstDayOfWeek(context));
        Locale.setDefault(Locale.FRANCE);
        assertEquals(1, CalendarUtils.getFirstDayOfWeek(context));
        // The stored setting overrides the locale: "7" is returned as 6; commit writes it before
        // the next read.
        GeneralPreferences.getSharedPreferences(context).edit().putString("preferences_week_start_day", "7").commit();
        assertEquals(6, CalendarUtils.getFirstDayOfWeek(context));
    }

    @Test
    public void timeFromIntent() {
        Uri time = CalendarContract.CONTENT_URI.buildUpon().appendPath("time").appendPath("1700000000000").build();
        // A time segment in a calendar URI is read as epoch millis; without a URI the begin-time
        // extra is used.
        assertEquals(1700000000000L, CalendarUtils.getTimeMillisFromIntent(new Intent(Intent.ACTION_VIEW, time)));
        Intent extra = new Intent().putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 42L);
        assertEquals(42L, CalendarUtils.getTimeMillisFromIntent(extra));
        // An intent carrying neither gives -1.
        assertEquals(-1L, CalendarUtils.getTimeMillisFromIntent(new Intent()));
    }

    @Test
    public void anUpgradeWritesTheSettingsDefaults() {
        SharedPreferences preferences = GeneralPreferences.getSharedPreferences(context);
        // Nothing is stored before the broadcast, so the values read afterwards come from the
        // upgrade handling.
        assertFalse(preferences.contains("preferences_week_start_day"));
        context.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName()));
        // The broadcast is delivered on the main looper, so it must run before the defaults are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("-1", preferences.getString("preferences_week_start_day", null));
        assertEquals("4", preferences.getString("preferences_default_view", null));
        assertTrue(preferences.getBoolean("preferences_show_lunar", false));
    }
}
