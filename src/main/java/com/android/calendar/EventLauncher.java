package com.android.calendar;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

import calendar.ui.EventParams;

/**
 * Starts what the app does not hold itself, with the standard calendar intents.
 */
public abstract class EventLauncher {
    /** Opens an event's detail in the calendar app that handles it. */
    public static void launchEventDetail(Context context, EventParams params) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, params.eventId));
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, params.startTime.toMillis(false));
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, params.endTime.toMillis(false));
        context.startActivity(intent);
    }
}
