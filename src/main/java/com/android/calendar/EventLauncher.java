package com.android.calendar;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;

import com.android.calendar.settings.SettingsActivity;

import calendar.ui.EventParams;

/**
 * Starts what the app does not hold itself, with the standard calendar intents, and the app's own
 * settings and search screens.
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

    /** Opens the event editor for a new event from the given start. */
    public static void launchNewEvent(Context context, EventParams params) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        long begin = params.startTime.toMillis(false);
        long end = params.endTime.toMillis(false);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin);
        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end > begin ? end : begin + 3600_000L);
        context.startActivity(intent);
    }

    /** Asks for a manual sync of every account that syncs calendars. */
    public static void launchRefresh(Context context) {
        Bundle extras = new Bundle();
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        for (Account account : AccountManager.get(context).getAccounts()) {
            if (ContentResolver.getIsSyncable(account, CalendarContract.AUTHORITY) > 0) {
                ContentResolver.requestSync(account, CalendarContract.AUTHORITY, extras);
            }
        }
    }

    /** Opens the system screen that adds an account with calendars. */
    public static void launchAdd(Context context) {
        Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
        intent.putExtra(Settings.EXTRA_AUTHORITIES, new String[] {CalendarContract.AUTHORITY});
        context.startActivity(intent);
    }

    public static void launchSettings(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /** Opens the search screen (recent searches, view type 101) in the given calendar activity. */
    public static void launchSearch(Context context, ComponentName activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setComponent(activity);
        intent.putExtra("view_type_calendar", 101);
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, System.currentTimeMillis());
        context.startActivity(intent);
    }
}
