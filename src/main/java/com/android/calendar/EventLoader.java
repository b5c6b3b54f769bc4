package com.android.calendar;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.agenda.AgendaEventQueries;
import events.EventChipStyle;

/**
 * Loads the instances of a range of days from the calendar provider on its own background
 * thread, and hands them back on the main thread.
 */
public class EventLoader {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ExecutorService thread;

    public EventLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void startBackgroundThread() {
        if (thread == null) {
            thread = Executors.newSingleThreadExecutor();
        }
    }

    public void stopBackgroundThread() {
        if (thread != null) {
            thread.shutdownNow();
            thread = null;
        }
    }

    /**
     * Replaces the content of events with the instances of days startJulianDay …
     * startJulianDay + numDays - 1, then runs onLoaded; a loader that is not started, or is
     * stopped before the result arrives, runs onCancel instead (when given).
     */
    public void loadEventsInBackground(int numDays, ArrayList events, int startJulianDay, Runnable onLoaded, Runnable onCancel) {
        ExecutorService current = thread;
        if (current == null) {
            cancel(onCancel);
            return;
        }
        current.execute(() -> {
            ArrayList<EventChipStyle> loaded = load(startJulianDay, startJulianDay + numDays - 1);
            mainHandler.post(() -> {
                if (thread != current) {
                    cancel(onCancel);
                    return;
                }
                events.clear();
                events.addAll(loaded);
                onLoaded.run();
            });
        });
    }

    private void cancel(Runnable onCancel) {
        if (onCancel != null) {
            mainHandler.post(onCancel);
        }
    }

    private ArrayList<EventChipStyle> load(int startDay, int endDay) {
        ArrayList<EventChipStyle> events = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(
                AgendaEventQueries.buildInstancesUri(startDay, endDay, null),
                AgendaEventQueries.EVENT_PROJECTION, AgendaEventQueries.getEventFilter(context), null,
                "begin ASC, end DESC, title ASC");
        if (cursor == null) {
            return events;
        }
        // The rows are copied into memory, so the agenda rows can read them after the query closes.
        MatrixCursor rows = new MatrixCursor(AgendaEventQueries.EVENT_PROJECTION, cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                Object[] row = new Object[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(i) : cursor.getString(i);
                }
                rows.addRow(row);
                EventChipStyle event = new EventChipStyle();
                event.id = cursor.getLong(0);
                event.title = cursor.getString(1);
                event.allDay = cursor.getInt(3) != 0;
                event.fillColor = cursor.getInt(5);
                event.textColor = CalendarUtils.getTextColor(event.fillColor);
                event.startMillis = cursor.getLong(7);
                event.endMillis = cursor.getLong(8);
                event.eventId = cursor.getLong(9);
                event.startJulianDay = cursor.getInt(10);
                event.endJulianDay = cursor.getInt(11);
                event.status = cursor.getInt(12);
                event.cursor = rows;
                event.cursorPosition = cursor.getPosition();
                events.add(event);
            }
        } finally {
            cursor.close();
        }
        return events;
    }
}
