package com.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.format.Time;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import events.EventChipStyle;
import stubs.CalendarProviderStub;
import stubs.SampleData;

@RunWith(RobolectricTestRunner.class)
public class EventLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private long calendar;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        calendar = SampleData.addCalendar(context.getContentResolver(), "me@example.org", 0xff3366cc);
    }

    static long at(int year, int month, int day, int hour) {
        Time t = new Time();
        t.set(0, 0, hour, day, month - 1, year);
        return t.toMillis(false);
    }

    static int julianDay(long millis) {
        Time t = new Time();
        t.set(millis);
        return Time.getJulianDay(millis, t.gmtoff);
    }

    /** Runs a load and waits for its result on the main thread. */
    static ArrayList<EventChipStyle> load(EventLoader loader, int days, int startDay) {
        ArrayList<EventChipStyle> events = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        loader.loadEventsInBackground(days, events, startDay, () -> done.set(true), null);
        for (int i = 0; i < 500 && !done.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the load finished", done.get());
        return events;
    }

    @Test
    public void loadsTheEventsThatTouchTheDayRange() {
        ContentResolver resolver = context.getContentResolver();
        SampleData.addEvent(resolver, calendar, "Standup", at(2024, 1, 10, 9), at(2024, 1, 10, 10), false);
        SampleData.addEvent(resolver, calendar, "Trip", at(2024, 1, 11, 8), at(2024, 1, 13, 18), false);
        SampleData.addEvent(resolver, calendar, "Before", at(2024, 1, 9, 9), at(2024, 1, 9, 10), false);
        SampleData.addEvent(resolver, calendar, "After", at(2024, 1, 12, 0) + 24 * 3600_000L, at(2024, 1, 13, 2), false);
        EventLoader loader = new EventLoader(context);
        loader.startBackgroundThread();

        int first = julianDay(at(2024, 1, 10, 12));
        ArrayList<EventChipStyle> events = load(loader, 3, first);

        assertEquals(2, events.size());
        assertEquals("Standup", events.get(0).title);
        assertEquals(first, events.get(0).startJulianDay);
        assertEquals(first, events.get(0).endJulianDay);
        assertEquals("Trip", events.get(1).title);
        assertEquals(first + 1, events.get(1).startJulianDay);
        assertEquals(first + 3, events.get(1).endJulianDay);
        // the agenda rows read the instance row back from the loaded cursor
        events.get(1).cursor.moveToPosition(events.get(1).cursorPosition);
        assertEquals("Trip", events.get(1).cursor.getString(1));
        loader.stopBackgroundThread();
    }

    @Test
    public void aStoppedLoaderCancels() {
        EventLoader loader = new EventLoader(context);
        AtomicBoolean cancelled = new AtomicBoolean();
        loader.loadEventsInBackground(1, new ArrayList<>(), 2460320, () -> { }, () -> cancelled.set(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.get());
    }
}
