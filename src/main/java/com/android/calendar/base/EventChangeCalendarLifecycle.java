/*
 * Turns system change notifications into CalendarBaseEvent posts. onCreate registers five sources:
 * a content observer on the whole calendar provider, an accounts listener, a sync status listener,
 * a receiver for date, time and zone broadcasts, and a listener on the general preferences.
 * onDestroy removes each of them, so the two calls must come as a pair. The provider, account and
 * sync callbacks all go through the main-looper handler before posting.
 */
package com.android.calendar.base;

import android.accounts.AccountManager;
import android.accounts.OnAccountsUpdateListener;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;

import com.android.calendar.settings.GeneralPreferences;

import java.util.Arrays;

/**
 * The activity's observer: posts DataChanged when the calendar provider changes, AccountsChanged
 * and SyncChanged for the device accounts, DateChanged when the date, time or zone changes, and
 * the month's mode events when its display settings change.
 */
public class EventChangeCalendarLifecycle extends ObserverAppLifecycle {
    private final Context context;
    /**
     * This main-looper handler is shared by the content observer, the accounts listener and the
     * sync callback, so all three post on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ContentObserver dataObserver = new ContentObserver(handler) {
        @Override
        public void onChange(boolean selfChange) {
            post(CalendarBaseEvent.DataChanged.INSTANCE);
        }
    };
    /**
     * Each update wraps the full account array that AccountManager passes in as a list.
     */
    private final OnAccountsUpdateListener accountsListener =
            accounts -> post(new CalendarBaseEvent.AccountsChanged(Arrays.asList(accounts)));
    private final BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            post(CalendarBaseEvent.DateChanged.INSTANCE);
        }
    };
    /**
     * Token from addStatusChangeListener that is needed to remove the listener. It stays null when
     * registration threw, and onDestroy then skips the removal.
     */
    private Object syncHandle;
    // The month display settings, as the Display dialog and the month view write them.
    private final SharedPreferences.OnSharedPreferenceChangeListener displayListener = (prefs, key) -> {
        // The month mode key posts AdvanceModeChanged and then DisplayEvent. The child advance
        // mode key posts ViewReady and then DisplayEvent. Any other key posts nothing.
        if ("preference_display_month_mode".equals(key)) {
            post(CalendarBaseEvent.AdvanceModeChanged.INSTANCE);
            post(CalendarBaseEvent.DisplayEvent.INSTANCE);
        } else if ("preference_display_month_child_advance_mode".equals(key)) {
            post(CalendarBaseEvent.ViewReady.INSTANCE);
            post(CalendarBaseEvent.DisplayEvent.INSTANCE);
        }
    };

    public EventChangeCalendarLifecycle(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // notifyForDescendants is true, so a change under any URI below the provider root triggers
        // DataChanged.
        context.getContentResolver().registerContentObserver(CalendarContract.CONTENT_URI, true, dataObserver);
        // The false flag skips the immediate callback with the current accounts, so
        // AccountsChanged is posted only on later changes.
        AccountManager.get(context).addOnAccountsUpdatedListener(accountsListener, handler, false);
        try {
            // The sync callback may arrive on another thread, so it hops to the handler before
            // posting. The callback carries no account list, so SyncChanged gets a fresh read of
            // all device accounts.
            syncHandle = ContentResolver.addStatusChangeListener(
                    ContentResolver.SYNC_OBSERVER_TYPE_ACTIVE | ContentResolver.SYNC_OBSERVER_TYPE_PENDING,
                    which -> handler.post(() -> post(new CalendarBaseEvent.SyncChanged(
                            Arrays.asList(AccountManager.get(context).getAccounts())))));
        } catch (RuntimeException noContentService) {
            // A host without the system's content service reports no sync changes.
            syncHandle = null;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Registered without a handler, so these broadcasts are delivered on the main thread.
        context.registerReceiver(dateReceiver, filter);
        GeneralPreferences.getSharedPreferences(context).registerOnSharedPreferenceChangeListener(displayListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.getContentResolver().unregisterContentObserver(dataObserver);
        AccountManager.get(context).removeOnAccountsUpdatedListener(accountsListener);
        if (syncHandle != null) {
            ContentResolver.removeStatusChangeListener(syncHandle);
        }
        // unregisterReceiver throws if the receiver was never registered, so onDestroy must follow
        // a matching onCreate.
        context.unregisterReceiver(dateReceiver);
        GeneralPreferences.getSharedPreferences(context).unregisterOnSharedPreferenceChangeListener(displayListener);
    }
}
