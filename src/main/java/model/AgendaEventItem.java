package model;

import android.database.Cursor;

import calendar.ui.Identifiable;

/**
 * One instance on one day of the agenda: the instance row stays in the cursor, and the event
 * row's holder fills the other fields when it binds.
 */
public class AgendaEventItem implements Identifiable {
    public final long id;
    public final long eventId;
    public final int julianDay;
    public final Cursor cursor;
    public final int cursorPosition;
    public boolean firstOfDay;
    public boolean selected;
    public long startTime;
    public long endTime;
    public long rawStartMillis;
    public long rowId;
    public boolean allDay;
    public int selfStatus;
    public int responseFlags;
    public int color;
    public String ownerAccount;
    public String calendarAccount;
    public String title;
    public String dateRange;
    public String location;

    public AgendaEventItem(long id, long eventId, int julianDay, Cursor cursor, int cursorPosition) {
        this.id = id;
        this.eventId = eventId;
        this.julianDay = julianDay;
        this.cursor = cursor;
        this.cursorPosition = cursorPosition;
    }

    public void setFirstOfDay(boolean firstOfDay) {
        this.firstOfDay = firstOfDay;
    }

    /** Distinct per instance and day: a multi-day instance gives one item a day. */
    @Override
    public long getId() {
        return (id << 22) + julianDay;
    }
}
