/*
 * Checks that the loader, run on its own background thread, gathers only the events overlapping a
 * span of days and reports each one's full day span. It also checks that a loader whose thread was
 * never started runs the cancel callback instead of the success one. Results arrive through the
 * caller's list and two callbacks, so each test waits on the main looper before it asserts.
 */
package com.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import events.EventChipStyle;

@RunWith(RobolectricTestRunner.class)
public class EventLoaderTest extends CalendarTestBase {

    @Test
    public void loadsTheEventsThatTouchTheDayRange() {
        // The range runs from the 10th through the 12th, so Standup and Trip overlap it while
        // Before (the 9th) and After (the 13th) do not.
        event("Standup", at(2024, 1, 10, 9), at(2024, 1, 10, 10));
        event("Trip", at(2024, 1, 11, 8), at(2024, 1, 13, 18));
        event("Before", at(2024, 1, 9, 9), at(2024, 1, 9, 10));
        event("After", at(2024, 1, 13, 0), at(2024, 1, 13, 2));
        EventLoader loader = new EventLoader(app);
        loader.startBackgroundThread();

        int first = julianDay(2024, 1, 10);
        ArrayList<EventChipStyle> events = new ArrayList<>();
        AtomicBoolean done = new AtomicBoolean();
        // Loads three days from the 10th into the list; the first callback marks success and no
        // cancel callback is given.
        loader.loadEventsInBackground(3, events, first, () -> done.set(true), null);
        // The success callback is posted back, so the test idles until the flag is set rather than
        // asserting straight away.
        idleUntil(done::get);
        assertTrue("the load finished", done.get());

        assertEquals(2, events.size());
        assertEquals("Standup", events.get(0).title);
        assertEquals(first, events.get(0).startJulianDay);
        assertEquals(first, events.get(0).endJulianDay);
        assertEquals("Trip", events.get(1).title);
        // Trip keeps its whole span, the 11th through the 13th, even though the range ends on the
        // 12th.
        assertEquals(first + 1, events.get(1).startJulianDay);
        assertEquals(first + 3, events.get(1).endJulianDay);
        // the agenda rows read the instance row back from the loaded cursor
        events.get(1).cursor.moveToPosition(events.get(1).cursorPosition);
        assertEquals("Trip", events.get(1).cursor.getString(1));
        loader.stopBackgroundThread();
    }

    @Test
    public void aStoppedLoaderCancels() {
        EventLoader loader = new EventLoader(app);
        AtomicBoolean cancelled = new AtomicBoolean();
        // The background thread was never started here, so only the cancel callback can run once
        // the main looper idles.
        loader.loadEventsInBackground(1, new ArrayList<>(), 2460320, () -> { }, () -> cancelled.set(true));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled.get());
    }
}
