package com.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.CalendarProviderStub;
import stubs.SampleData;

@RunWith(RobolectricTestRunner.class)
public class AllInOneActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(CalendarProviderStub.class, CalendarContract.AUTHORITY);
        long calendar = SampleData.addCalendar(app.getContentResolver(), "me@example.org", 0xff3366cc);
        long now = System.currentTimeMillis();
        SampleData.addEvent(app.getContentResolver(), calendar, "Standup", now, now + 3600_000L, false);
    }

    static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void opensTheDefaultViewAndEachViewFromTheDrawer() {
        ActivityController<AllInOneActivity> controller = Robolectric.buildActivity(AllInOneActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        idle();
        AllInOneActivity activity = controller.get();
        Fragment fragment = activity.getContentFragment();
        assertEquals("MONTH_CALENDAR", fragment.getTag());
        for (int type : new int[] {1, 2, 3, 6, 4}) {
            activity.setViewType(type);
            idle();
            assertTrue(activity.getContentFragment().isResumed());
        }
        controller.pause().stop().destroy();
    }
}
