/*
 * Checks that the lifecycle object reports calendar data changes and time zone broadcasts through
 * its callback only between onCreate and onDestroy. A calendar insert into a stub content provider
 * gives one DataChanged event, and a time zone broadcast gives one DateChanged event. After
 * onDestroy, a further insert adds nothing.
 */
package com.android.calendar.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.CalendarProviderStub;
import stubs.SampleData;

@RunWith(RobolectricTestRunner.class)
public class EventChangeCalendarLifecycleTest {
    @Test
    public void postsProviderAndDateChangesWhileCreated() {
        Context context = RuntimeEnvironment.getApplication();
        // The stub is registered under the real calendar authority so inserts through the resolver
        // reach whatever the lifecycle watches.
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        List<CalendarBaseEvent> events = new ArrayList<>();
        EventChangeCalendarLifecycle lifecycle = new EventChangeCalendarLifecycle(context);
        lifecycle.setOnEventChanged(event -> {
            events.add(event);
            return Unit.INSTANCE;
        });
        lifecycle.onCreate();

        SampleData.addCalendar(context.getContentResolver(), "me@example.org", 0xff3366cc);
        // Change notifications are delivered on the main looper, so it must idle before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(CalendarBaseEvent.DataChanged.INSTANCE), events);

        context.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CalendarBaseEvent.DateChanged.INSTANCE, events.get(1));

        // After onDestroy, the second insert must not add a third event, so the count stays at 2.
        lifecycle.onDestroy();
        SampleData.addCalendar(context.getContentResolver(), "other@example.org", 0xff3366cc);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
    }
}
