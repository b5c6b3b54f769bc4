/*
 * Runs one CursorLoader per year from 1970 through 2036, using the year itself as the loader id.
 * Each finished cursor becomes an AgendaYear through AgendaEventQueries.buildYear. Results go into
 * a list of per-year placeholders whose entries are updated in place, and a SparseBooleanArray
 * records which years were requested. The listener passed in hears when each query starts and
 * finishes; destroy drops it, so later results notify nobody.
 */
package app.agenda;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Time;
import android.util.SparseBooleanArray;

import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.android.calendar.CalendarUtils;
import com.android.calendar.Logger;

import java.util.ArrayList;
import java.util.Collections;

import model.AgendaYear;

public class AgendaLoaderController implements LoaderManager.LoaderCallbacks {

    /**
     * Bundles a year's bounds with its cursor for buildYear.
     */
    static class LoaderArgs {
        Time startTime;
        Time endTime;
        Cursor cursor;
    }

    private static final String TAG = "AgendaLoaderController";
    private static final String KEY_YEAR = "key_year";
    private final Context context;
    private ItemSelectionListener callbacks;
    private final ArrayList years;
    private final LoaderManager loaderManager;
    private String timeZone;
    /**
     * True for years whose load was requested; markAllUnloaded resets every flag.
     */
    private final SparseBooleanArray loadedYears;

    AgendaLoaderController(Fragment fragment, ItemSelectionListener callback) {
        Logger.debug(TAG, "AgendaLoaderController - init");
        this.context = fragment.getContext();
        this.timeZone = CalendarUtils.getTimeZone(context, null);

        this.years = new ArrayList();
        this.loadedYears = new SparseBooleanArray();

        this.loaderManager = LoaderManager.getInstance(fragment);
        this.callbacks = callback;

        markAllUnloaded();
    }

    /**
     * Writes the built year's months, start day, day count and cursor onto the existing entry for
     * the same year. Anything already holding that entry sees the new data.
     */
    private void updateYearDay(AgendaYear year) {
        ((AgendaYear) years.get(CalendarUtils.getPositionForYear(year.year))).months
            = year.months;
        ((AgendaYear) years.get(CalendarUtils.getPositionForYear(year.year))).startDay
            = year.startDay;
        ((AgendaYear) years.get(CalendarUtils.getPositionForYear(year.year))).dayCount
            = year.dayCount;
        ((AgendaYear) years.get(CalendarUtils.getPositionForYear(year.year))).cursor
            = year.cursor;
    }

    private void markYearUnloaded(int year) {
        loadedYears.put(year, false);
    }

    /**
     * Builds 67 placeholder years, 1970 through 2036 in ascending order, with no months yet.
     * hasYearData treats such entries as not loaded.
     */
    static ArrayList createYears() {

        Logger.debug(TAG, "initFirstData");
        ArrayList years
            = new ArrayList();
        AgendaYear agendaYear;
        for (int year = 1970; year <= 2036; year++) {
            agendaYear = new AgendaYear();
            agendaYear.year = year;
            years.add(agendaYear);
        }
        return years;
    }

    private static int compareByYear(AgendaYear year1, AgendaYear year2) {
        return year1.year - year2.year;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        handleLoadFinished(loader, (Cursor) data);
    }

    /**
     * position indexes the years list, not a year. months stays null until a load finishes for
     * that entry.
     */
    boolean hasYearData(int position) {

        if (getYears() == null || getYears().isEmpty()) {
            return false;
        }
        AgendaYear year = (AgendaYear) getYears().get(position);

        if (year == null) {
            return false;
        }
        return year.months != null;
    }

    void markAllUnloaded() {
        for (int year = 1970; year <= 2036; year++) {
            markYearUnloaded(year);
        }
    }

    /**
     * Marks everything unloaded, destroys loaders, closes and drops each year's cursor, empties
     * the list and drops the listener.
     */
    void destroy() {
        Logger.debug(TAG, "destroyAll");
        markAllUnloaded();
        destroyLoaders();

        AgendaYear agendaYear;
        for (int i = 0; i < years.size(); i++) {
            agendaYear = (AgendaYear) years.get(i);
            if (agendaYear != null
                && agendaYear.cursor != null) {
                agendaYear.cursor.close();
                agendaYear.cursor = null;
            }
        }
        years.clear();
        years.trimToSize();
        callbacks = null;
    }

    void destroyLoaders() {

        for (int year = 1970; year <= 2036; year++) {
            if (loaderManager.getLoader(year) != null) {
                loaderManager.destroyLoader(year);
            }
        }
    }

    ArrayList getYears() {
        return years;
    }

    boolean isYearLoaded(int year) {
        return loadedYears.get(year, false);
    }

    AgendaYear getYear(int position) {
        if (getYears() == null || getYears().isEmpty()) {
            return null;
        }
        return (AgendaYear) getYears().get(position);
    }

    /**
     * Years outside 1970..2036 are ignored. initLoader reuses an existing loader with this id
     * along with its last result, so a new query for a year needs destroyLoaders first, as
     * AgendaFragment.loadYears does with init.
     */
    void refreshYear(int year) {
        Logger.debug(TAG, " refresh - year: " + year);
        if (year < 1970 || year > 2036) {
            return;
        }
        if (callbacks != null) {
            callbacks.onQueryStarted(year);
        }

        Bundle data
            = new Bundle();
        data.putInt(KEY_YEAR, year);
        loaderManager.initLoader(year, data, this);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        Logger.warn(TAG, "onLoaderReset");
    }

    /**
     * Converts a finished cursor into the year's data. A null cursor only notifies the listener.
     * Otherwise the year's bounds are rebuilt from the loader id in the controller's zone, the
     * placeholder list is recreated if destroy emptied it, the entry is updated, and the listener
     * is told.
     */
    public void handleLoadFinished(Loader loader, Cursor cursor) {

        int year = loader.getId();
        Logger.debug(TAG, "onLoadFinished - year: " + year);
        if (cursor == null) {
            Logger.error(TAG, "cursor is null");
            if (callbacks != null) {
                callbacks.onQueryFinished(year, false);
            }
            return;
        }

        Time startTime = new Time(timeZone);
        startTime.year = year;
        startTime.normalize(true);

        Time endTime = new Time(timeZone);
        endTime.year = year + 1;
        endTime.normalize(true);

        Logger.debug(TAG, "cursorSize: " + cursor.getCount());

        LoaderArgs args = new LoaderArgs();
        args.startTime = startTime;
        args.endTime = endTime;
        args.cursor = cursor;
        AgendaYear currentYear = AgendaEventQueries.buildYear(args);
        if (years.isEmpty()) {
            // create year data
            years.addAll(createYears());
        }
        updateYearDay(currentYear);
        // Keeps the list in ascending year order.
        Collections.sort(years, (first, second) -> compareByYear((AgendaYear) first, (AgendaYear) second));

        Logger.debug(TAG, "onLoadFinished - notify onLoaderFinish");
        if (callbacks != null) {
            callbacks.onQueryFinished(year, false);
        }

    }

    void markYearLoaded(int year) {

        if (year < 1970 || year > 2036) {
            return;
        }
        loadedYears.put(year, true);
    }

    @Override
    public Loader onCreateLoader(int loaderId, Bundle data) {

        if (data != null) {
            loaderId = data.getInt(KEY_YEAR, loaderId);
        }
        Logger.debug(TAG, "onCreateLoader - year: " + loaderId);
        Time startTime = new Time(timeZone);
        startTime.year = loaderId;
        startTime.normalize(true);

        Time endTime = new Time(timeZone);
        endTime.year = loaderId + 1;
        endTime.normalize(true);

        int startDay = Time.getJulianDay(startTime.toMillis(false), startTime.gmtoff);
        int endDay = Time.getJulianDay(endTime.toMillis(false), endTime.gmtoff) - 1;

        Uri uri = AgendaEventQueries.buildInstancesUri(startDay, endDay, null);
        String selection = AgendaEventQueries.getEventFilter(context);
        String sortOrder = "startDay ASC, begin ASC, title ASC";
        return new CursorLoader(context, uri, AgendaEventQueries.EVENT_PROJECTION, selection, null, sortOrder);
    }

}
