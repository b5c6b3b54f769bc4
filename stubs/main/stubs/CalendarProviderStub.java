/*
 * Keeps calendars and events in an in-memory SQLite database and rebuilds the Instances table on
 * each instances query; unlike the Android calendar provider, it expands no recurrences and
 * rejects updates and deletes.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.Time;

import java.util.List;
import java.util.TimeZone;

/**
 * Stand-in for the Android calendar provider (authority com.android.calendar), which these machines
 * lack: Calendars and Events kept in SQLite, and the Instances of a day range (plain or searched)
 * computed from the stored events, one instance per event, with their days in the device time
 * zone. Tests and the start register it with Robolectric.
 */
public class CalendarProviderStub extends ContentProvider {
    private static final String INSTANCE_COLUMNS = "_id INTEGER, event_id INTEGER, begin INTEGER, "
            + "end INTEGER, startDay INTEGER, endDay INTEGER, startMinute INTEGER, endMinute INTEGER";
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT, "
                + "calendar_displayName TEXT, calendar_color INTEGER, visible INTEGER DEFAULT 1, "
                + "ownerAccount TEXT, calendar_timezone TEXT, sync_events INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, "
                + "description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, "
                + "allDay INTEGER DEFAULT 0, eventTimezone TEXT, eventEndTimezone TEXT, eventColor INTEGER, "
                + "eventColor_index TEXT, eventStatus INTEGER DEFAULT 1, selfAttendeeStatus INTEGER DEFAULT 1, "
                + "organizer TEXT, hasAlarm INTEGER DEFAULT 0, rrule TEXT, duration TEXT, "
                + "accessLevel INTEGER DEFAULT 0, availability INTEGER DEFAULT 0, canOrganizerRespond INTEGER DEFAULT 1, "
                + "hasAttendeeData INTEGER DEFAULT 0, mutators TEXT, deleted INTEGER DEFAULT 0, uid2445 TEXT, "
                + "lastDate INTEGER, customAppPackage TEXT, customAppUri TEXT, _sync_id TEXT)");
        db.execSQL("CREATE VIEW view_events AS SELECT Events.*, account_name, account_type, "
                + "calendar_displayName, calendar_color, visible, ownerAccount, calendar_timezone, "
                + "COALESCE(eventColor, calendar_color) AS displayColor "
                + "FROM Events JOIN Calendars ON Events.calendar_id = Calendars._id");
        db.execSQL("CREATE TABLE Instances (" + INSTANCE_COLUMNS + ")");
        db.execSQL("CREATE VIEW view_instances AS SELECT Instances.*, calendar_id, title, description, "
                + "eventLocation, allDay, hasAlarm, displayColor, rrule, selfAttendeeStatus, organizer, "
                + "ownerAccount, canOrganizerRespond, eventTimezone, eventStatus, visible, account_name, "
                + "account_type, calendar_displayName, calendar_color, dtstart, dtend "
                + "FROM Instances JOIN view_events ON Instances.event_id = view_events._id");
        return true;
    }

    private static String table(Uri uri) {
        List<String> path = uri.getPathSegments();
        if (path.isEmpty()) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        switch (path.get(0)) {
            case "calendars":
                return "Calendars";
            case "events":
                return "Events";
            case "instances":
                return "view_instances";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        String where = selection;
        String[] args = selectionArgs;
        if ("view_instances".equals(table)) {
            // instances/whenbyday/<startDay>/<endDay>, or instances/searchbyday/<startDay>/<endDay>/<query>
            List<String> path = uri.getPathSegments();
            fillInstances(Integer.parseInt(path.get(2)), Integer.parseInt(path.get(3)));
            if ("searchbyday".equals(path.get(1))) {
                String like = "%" + path.get(4) + "%";
                String search = "(title LIKE ? OR description LIKE ? OR eventLocation LIKE ?)";
                where = selection == null ? search : "(" + selection + ") AND " + search;
                args = concat(selectionArgs, new String[] {like, like, like});
            }
        } else if ("Events".equals(table)) {
            table = "view_events";
        }
        Cursor cursor = db.query(table, projection, where, args, null, null, sortOrder);
        // Read now, while the instances of this range are the ones in the table.
        cursor.getCount();
        cursor.setNotificationUri(getContext().getContentResolver(), CalendarContract.CONTENT_URI);
        return cursor;
    }

    private static String[] concat(String[] first, String[] second) {
        if (first == null) {
            return second;
        }
        String[] all = new String[first.length + second.length];
        System.arraycopy(first, 0, all, 0, first.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /** One instance row per event that touches the day range, its days in the device zone. */
    private void fillInstances(int startDay, int endDay) {
        db.delete("Instances", null, null);
        Time time = new Time(TimeZone.getDefault().getID());
        // Reads only dtstart, dtend and allDay, so rrule and duration are ignored, whereas the
        // platform provider expands a recurring event into one instance per occurrence.
        try (Cursor events = db.query("Events", new String[] {"_id", "dtstart", "dtend", "allDay"},
                "deleted = 0", null, null, null, null)) {
            while (events.moveToNext()) {
                long begin = events.getLong(1);
                long end = events.isNull(2) ? begin : events.getLong(2);
                boolean allDay = events.getInt(3) != 0;
                // All-day events are stored at UTC midnights and keep their dates in every zone.
                Time zone = allDay ? new Time(Time.TIMEZONE_UTC) : time;
                zone.set(begin);
                int firstDay = Time.getJulianDay(begin, zone.gmtoff);
                int startMinute = zone.hour * 60 + zone.minute;
                zone.set(Math.max(begin, end - 1));
                int lastDay = Time.getJulianDay(Math.max(begin, end - 1), zone.gmtoff);
                zone.set(end);
                int endMinute = zone.hour * 60 + zone.minute;
                if (lastDay < startDay || firstDay > endDay) {
                    continue;
                }
                ContentValues row = new ContentValues();
                row.put("_id", events.getLong(0));
                row.put("event_id", events.getLong(0));
                row.put("begin", begin);
                row.put("end", end);
                row.put("startDay", firstDay);
                row.put("endDay", lastDay);
                row.put("startMinute", startMinute);
                row.put("endMinute", endMinute);
                db.insert("Instances", null, row);
            }
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // Takes any values, without the platform provider's checks that only a sync adapter
        // inserts calendars and that an event carries its required columns such as eventTimezone.
        long id = db.insertOrThrow(table(uri), null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Always throws, where the platform provider updates calendars and events.
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Always throws, where the platform provider deletes calendars and events.
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        // Null for every URI, where the platform provider returns a MIME type.
        return null;
    }
}
