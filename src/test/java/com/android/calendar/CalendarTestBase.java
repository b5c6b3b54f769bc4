package com.android.calendar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.view.View;
import android.view.ViewGroup;

import java.time.Instant;
import java.util.ArrayList;
import java.util.TimeZone;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.CalendarProviderStub;
import stubs.SampleData;

/**
 * Runs the app as it starts: permissions granted, the stand-in calendar provider registered, the
 * time zone UTC and Robolectric's clock at the real time, as the app's own calls read it.
 */
public abstract class CalendarTestBase {
    protected Application app;
    protected long calendar;

    @Before
    public void setUpApp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        calendar = SampleData.addCalendar(app.getContentResolver(), "me@example.org", 0xff3366cc);
    }

    public static long at(int year, int month, int day, int hour) {
        Time t = new Time(Time.TIMEZONE_UTC);
        t.set(0, 0, hour, day, month - 1, year);
        return t.toMillis(false);
    }

    public static int julianDay(int year, int month, int day) {
        return Time.getJulianDay(at(year, month, day, 12), 0);
    }

    protected long event(String title, long begin, long end) {
        return SampleData.addEvent(app.getContentResolver(), calendar, title, begin, end, false);
    }

    /** Runs the main looper, giving background loads time to finish. */
    public static void idle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the main screen with the given intent and lets it settle. */
    protected ActivityController<AllInOneActivity> start(Intent intent) {
        intent.setClass(app, AllInOneActivity.class);
        ActivityController<AllInOneActivity> controller = Robolectric.buildActivity(AllInOneActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** Opens the main screen at a time in a view type, as a VIEW intent does. */
    protected AllInOneActivity startAt(long millis, int viewType) {
        return start(new Intent(Intent.ACTION_VIEW).putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, millis)
                .putExtra("view_type_calendar", viewType)).get();
    }

    /** Every view of a type below root, depth first. */
    public static <T extends View> ArrayList<T> find(View root, Class<T> type) {
        ArrayList<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
