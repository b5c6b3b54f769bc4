/*
 * Keeps weather locations, daily forecasts and per-source on/off flags in an in-memory SQLite
 * database. /daily returns only the forecasts of the location whose is_selected is 1, sorted by
 * epochDate, whatever selection or order the caller passes. Each write notifies both /location and
 * /daily.
 */
package stubs;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the weather app's provider (authority org.example.forecast.provider), which these
 * machines lack: its locations and daily forecasts in SQLite. /location lists the locations,
 * /daily the forecasts of the selected one; inserting a key into /favorite selects it and updating
 * /favorite records whether the calling app wants weather. Writes notify /location and /daily.
 */
public class WeatherProviderStub extends ContentProvider {
    public static final String AUTHORITY = "org.example.forecast.provider";
    private static final Uri LOCATION = Uri.parse("content://" + AUTHORITY + "/location");
    private static final Uri DAILY = Uri.parse("content://" + AUTHORITY + "/daily");
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE location (key TEXT PRIMARY KEY, type TEXT, localizedName TEXT, englishName TEXT, "
                + "added_time_stamp INTEGER, last_time_update INTEGER, language TEXT, is_located INTEGER DEFAULT 0, "
                + "is_selected INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE daily (location_key TEXT, epochTime INTEGER, weatherText TEXT, weatherIcon INTEGER, "
                + "isDayTime INTEGER, temperature_metric_value REAL, metric INTEGER, epochDate INTEGER, "
                + "temperatureminimumvalue REAL, temperaturemaximumvalue REAL, dayicon INTEGER, nighticon INTEGER)");
        db.execSQL("CREATE TABLE active (source TEXT PRIMARY KEY, is_active INTEGER)");
        return true;
    }

    private static String path(Uri uri) {
        return uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        switch (path(uri)) {
            case "location":
                return db.query("location", projection, selection, selectionArgs, null, null, sortOrder);
            case "daily":
                return db.query("daily", projection,
                        "location_key = (SELECT key FROM location WHERE is_selected = 1)", null, null, null, "epochDate");
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** /favorite selects a location; /location and /daily add rows, as the weather app does. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        switch (path(uri)) {
            case "favorite":
                db.execSQL("UPDATE location SET is_selected = (key = ?)", new Object[] {values.getAsString("key")});
                break;
            case "location":
            case "daily":
                db.insertOrThrow(path(uri), null, values);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        notifyChanged();
        return uri;
    }

    /** /favorite records whether the source app wants weather (is_active). */
    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (!"favorite".equals(path(uri))) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        ContentValues row = new ContentValues();
        row.put("source", values.getAsString("source"));
        row.put("is_active", values.getAsBoolean("is_active") ? 1 : 0);
        db.insertWithOnConflict("active", null, row, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChanged();
        return 1;
    }

    private void notifyChanged() {
        getContext().getContentResolver().notifyChange(LOCATION, null);
        getContext().getContentResolver().notifyChange(DAILY, null);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported: " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
