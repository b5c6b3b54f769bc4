/*
 * Reads calendar instances through the platform calendar provider and shapes them into agenda
 * data. Loaders get their instance URI, selection and projection from here, and the resulting
 * cursor is walked row by row. Each instance becomes one AgendaEventItem per covered Julian day
 * inside the requested window. expandEvents groups those items by calendar year in a SparseArray,
 * while buildYear places them into a fixed 12-month skeleton of week blocks and then prunes the
 * empty months and weeks. Two further queries on the events table return the Julian day of the
 * earliest start and of the latest end among visible events.
 */
package app.agenda;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.android.calendar.settings.GeneralPreferences;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import calendar.search.DayItem;
import calendar.search.LoadRequest;
import calendar.ui.Identifiable;
import model.AgendaEventItem;
import model.AgendaMonth;
import model.AgendaWeek;
import model.AgendaYear;

public abstract class AgendaEventQueries {

    /**
     * Column order for instance queries. The cursor walks below read by position: index 0 is the
     * instance id, 9 the event id, and 10 and 11 the start and end Julian days. Inserting a column
     * here shifts all of those reads.
     */
    public static final String[] EVENT_PROJECTION = {

        "_id",                     //0
        "title",                   //1
        "eventLocation",           //2
        "allDay",                  //3
        "hasAlarm",                //4
        "displayColor",            //5
        "rrule",                   //6
        "begin",                   //7
        "end",                     //8
        "event_id",                //9
        "startDay",                //10
        "endDay",                  //11
        "selfAttendeeStatus",      //12
        "organizer",               //13
        "ownerAccount",            //14
        "canOrganizerRespond",     //15
        "eventTimezone",           //16
    };

    /**
     * Column order for events-table queries. getFirstEventDay reads index 18 and getLastEventDay
     * reads index 19, so these positions must stay aligned with those reads.
     */
    public static final String[] EVENTS_TABLE_PROJECTION = new String[]{
        "account_name",                               //0
        "account_type",                               //1
        "mutators",                                   //2
        "deleted",                                    //3
        "_id",                                        //4
        "calendar_id",                                //5
        "title",                                      //6
        "description",                                //7
        "eventLocation",                              //8
        "eventColor",                                 //9
        "eventColor_index",                           //10
        "eventStatus",                                //11
        "eventTimezone",                              //12
        "eventEndTimezone",                           //13
        "allDay",                                     //14
        "accessLevel",                                //15
        "availability",                               //16
        "hasAlarm",                                   //17
        "dtstart",                                    //18
        "dtend",                                      //19
        "rrule",                                      //20
        "duration",                                   //21
        "uid2445",                                    //22
        "lastDate",                                   //23
        "hasAttendeeData",                            //24
        "customAppPackage",                           //25
        "customAppUri",                               //26
        "_sync_id",                                   //27
    };

    /**
     * Builds the selection string for instance queries from the "preferences_hide_declined"
     * setting, which defaults to false when unset.
     */
    public static String getEventFilter(Context context) {
        SharedPreferences prefs = GeneralPreferences.getSharedPreferences(context);
        boolean hide = prefs.getBoolean("preferences_hide_declined", false);

        // With the setting on, rows whose selfAttendeeStatus is 2 are also excluded; otherwise
        // only the visible flag filters.
        return hide ? "visible=1 AND"
            + " selfAttendeeStatus!=2" : "visible=1";
    }

    /**
     * Builds an instances-by-day URI covering Julian days startDay through endDay. A null
     * searchQuery selects the plain by-day URI; any other value selects the search variant and is
     * appended as the final path segment.
     */
    public static Uri buildInstancesUri(int startDay, int endDay, String searchQuery) {
        Uri baseUri = (searchQuery == null)
            ? CalendarContract.Instances.CONTENT_BY_DAY_URI
            : CalendarContract.Instances.CONTENT_SEARCH_BY_DAY_URI;

        Uri.Builder builder = baseUri.buildUpon();

        // The start day segment must precede the end day, and the search text comes last.
        ContentUris.appendId(builder, startDay);
        ContentUris.appendId(builder, endDay);
        if (searchQuery != null) {
            builder.appendPath(searchQuery);
        }
        return builder.build();
    }

    /**
     * Walks every row of request.cursor and adds one item per Julian day the instance covers
     * within request.startDay..request.endDay into dayItems, keyed by calendar year. Rows whose
     * start day is after their end day are skipped. The cursor is moved back to its first row, so
     * callers lose any prior position.
     */
    public static void expandEvents(SparseArray dayItems, LoadRequest request, String timeZone) {
        Cursor cursor = request.cursor;

        final int firstJulianDay = request.startDay;
        final int lastJulianDay = request.endDay;
        // Records which Julian days already received an item during this call, so only the first
        // item seen for each day is flagged first-of-day.
        final SparseBooleanArray days = new SparseBooleanArray();

        cursor.moveToFirst();
        // i tracks the cursor row index, which is handed to each item along with the cursor.
        int i = -1;
        while (!cursor.isAfterLast()) {
            i++;
            int startDay = cursor.getInt(10);
            int endDay = cursor.getInt(11);
            long eventId = cursor.getLong(9);
            long instanceId = cursor.getLong(0);

            if (startDay <= endDay) {
                if (startDay == endDay) {
                    // A single-day instance is kept only when its day lies inside the window.
                    if ((startDay >= firstJulianDay) && (startDay <= lastJulianDay)) {
                        addEventToDay(new AgendaEventItem(instanceId, eventId, startDay, cursor, i), days, dayItems, timeZone);
                    }
                } else if (((startDay >= firstJulianDay) || (endDay >= firstJulianDay))
                    && (startDay <= lastJulianDay)) {
                    // Multi-day instances that overlap the window are clamped to it. For example,
                    // days 100..105 with a window of 102..103 yield items for 102 and 103 only.
                    if (startDay < firstJulianDay) {
                        startDay = firstJulianDay;
                    }
                    if (endDay > lastJulianDay) {
                        endDay = lastJulianDay;
                    }
                    // Each covered day gets its own AgendaEventItem sharing the same instance id,
                    // event id and row index.
                    for (int d = startDay; d <= endDay; d++) {
                        addEventToDay(new AgendaEventItem(instanceId, eventId, d, cursor, i), days, dayItems, timeZone);
                    }
                }
            }

            cursor.moveToNext();
        }
    }

    /**
     * Builds the AgendaYear for one loader result. It first lays out a skeleton of 12 months split
     * into seven-day blocks. It then adds one item per covered Julian day of each cursor row, and
     * finally prunes so only months and weeks that received items remain. The window runs from
     * args.startTime up to the day before args.endTime.
     */
    static AgendaYear buildYear(AgendaLoaderController.LoaderArgs args) {


        Cursor cursor = args.cursor;
        Time homeTime = args.startTime;
        // Copies are normalized so the caller's Time objects stay unchanged.
        final Time earliest = new Time(homeTime);

        earliest.normalize(true);

        final Time latest = new Time(args.endTime);
        latest.normalize(true);

        int startDay = Time.getJulianDay(earliest.toMillis(false), earliest.gmtoff);
        // endTime marks the start of the following span, so subtracting one gives the last
        // included day. A 365-day year starting on Julian day J ends on J + 364, and dayCount
        // becomes 365.
        int endDay = Time.getJulianDay(latest.toMillis(false), latest.gmtoff) - 1;

        AgendaYear year = new AgendaYear();
        year.startDay = startDay;
        year.year = earliest.year;
        year.dayCount = endDay - startDay + 1; // total days in year
        // The cursor stays referenced by the year; AgendaLoaderController.destroy closes it from
        // there.
        year.cursor = cursor;

        // Shared across all rows of this call so the first-of-day flag is set once per Julian day.
        SparseBooleanArray days = new SparseBooleanArray();
        ArrayList months = new ArrayList<>();
        Time stepTime;
        // Month i is built by copying earliest and setting its zero-based month field to i - 1.
        // This keeps the list index equal to Time.month, which addEventToMonth relies on.
        for (int i = 1; i <= 12; i++) {

            stepTime = new Time(earliest);
            stepTime.month = i - 1;
            stepTime.normalize(true);


            YearMonth yearMonth = YearMonth.of(year.year, i);
            AgendaMonth month = new AgendaMonth();
            month.month = stepTime.month + 1;
            month.startDay = Time.getJulianDay(stepTime.toMillis(false), stepTime.gmtoff);
            // The day count comes from java.time for year.year, for example 29 for February in a
            // leap year and 28 otherwise.
            month.dayCount = yearMonth.lengthOfMonth();

            ArrayList weeks = new ArrayList();

            // weeks are blocks of seven days counted from the first of the month
            int weekCount = month.dayCount % 7 == 0 ? month.dayCount / 7 : (month.dayCount / 7) + 1;
            // A 31-day month gives 5 blocks (31 / 7 = 4, remainder 3), while a 28-day February
            // gives exactly 4.
            for (int w = 1; w <= weekCount; w++) {
                AgendaWeek week = new AgendaWeek();
                week.events = new ArrayList();
                // Full blocks hold seven days and the trailing block holds the remainder, e.g. 31
                // - 4 * 7 = 3 days for block 5. Both branches start the block on day (w - 1) * 7 +
                // 1 of the month.
                if (w * 7 <= month.dayCount) {
                    week.dayCount = 7;
                    stepTime.monthDay = (w - 1) * 7 + 1;
                    stepTime.normalize(true);
                    week.startDay = Time.getJulianDay(stepTime.toMillis(false), stepTime.gmtoff);
                } else {
                    week.dayCount = month.dayCount - (w - 1) * 7;
                    stepTime.monthDay = (w - 1) * 7 + 1;
                    stepTime.normalize(true);
                    week.startDay = Time.getJulianDay(stepTime.toMillis(false), stepTime.gmtoff);
                }
                weeks.add(week);
            }
            month.weeks = weeks;
            months.add(month);
        }
        year.months = months;

        // Same day expansion and clamping as in expandEvents, but against this year's
        // startDay..endDay and routed into month and week blocks.
        cursor.moveToFirst();
        int i = -1;
        while (!cursor.isAfterLast()) {
            i++;

            int eventStartDay = cursor.getInt(10);
            int eventEndDay = cursor.getInt(11);
            long eventId = cursor.getLong(9);
            long instanceId = cursor.getLong(0);

            if (eventStartDay <= eventEndDay) {
                if (eventStartDay == eventEndDay) {
                    if ((eventStartDay >= startDay) && (eventStartDay <= endDay)) {
                        addEventToMonth(new AgendaEventItem(instanceId, eventId, eventStartDay, cursor, i), days, year, earliest);
                    }
                } else if (((eventStartDay >= startDay) || (eventEndDay >= startDay))
                    && (eventStartDay <= endDay)) {
                    if (eventStartDay < startDay) {
                        eventStartDay = startDay;
                    }
                    if (eventEndDay > endDay) {
                        eventEndDay = endDay;
                    }
                    for (int d = eventStartDay; d <= eventEndDay; d++) {
                        addEventToMonth(new AgendaEventItem(instanceId, eventId, d, cursor, i), days, year, earliest);
                    }
                }
            }

            cursor.moveToNext();
        }

        // Removals are collected first and applied afterwards, so the lists are not modified while
        // being indexed.
        List removedMonth = new ArrayList<>();
        AgendaMonth month;
        AgendaWeek week;
        for (int s = 0; s < year.months.size(); s++) {
            month = (AgendaMonth) year.months.get(s);
            // A month keeps its weeks only if addEventToMonth flagged it. Within a kept month,
            // empty weeks are dropped, so after pruning a week's list position no longer matches
            // its block number.
            if (!month.hasEvents) {
                removedMonth.add(month);
            } else {
                List removedWeek = new ArrayList<>();
                for (int u = 0; u < month.weeks.size(); u++) {
                    week = (AgendaWeek) month.weeks.get(u);
                    if (week.events == null || week.events.isEmpty()) {
                        removedWeek.add(week);
                    }
                }
                month.weeks.removeAll(removedWeek);
            }
        }
        year.months.removeAll(removedMonth);
        return year;
    }

    /**
     * Returns the Julian day of the earliest dtstart among visible events, or -1 when the query
     * returns null or no rows. The LIMIT clause is appended to the sort order so that at most one
     * row comes back.
     */
    public static int getFirstEventDay(Context context, String timezone) {
        ContentResolver cr = context.getContentResolver();
        String eventSelection = "visible=?";
        String eventOrderBy = "dtstart ASC LIMIT 1";
        String[] selectionArgs = new String[]{"1"};
        Cursor eventCursor = cr.query(CalendarContract.Events.CONTENT_URI,
            EVENTS_TABLE_PROJECTION,
            eventSelection,
            selectionArgs,
            eventOrderBy);
        if (eventCursor == null) {
            return -1;
        }
        try {
            while (eventCursor.moveToNext()) {
                long startTime = eventCursor.getLong(18);
                Time timeObject = new Time(timezone);
                timeObject.setToNow();
                // The offset used is the zone's current UTC offset, taken from a Time set to now.
                int eventDay =
                    Time.getJulianDay(startTime, timeObject.gmtoff);
                return eventDay;
            }
        } finally {
            eventCursor.close();
        }
        return -1;

    }

    /**
     * Returns the Julian day of the latest dtend among visible events, or -1 when nothing is
     * found. A 1970 result that matches firstDay is replaced, as described below.
     */
    public static int getLastEventDay(Context context, String timezone, int firstDay) {
        ContentResolver cr = context.getContentResolver();
        String eventSelection = "visible=?";
        String eventOrderBy = "dtend DESC LIMIT 1";
        String[] selectionArgs = new String[]{"1"};
        Cursor eventCursor = cr.query(CalendarContract.Events.CONTENT_URI,
            EVENTS_TABLE_PROJECTION,
            eventSelection,
            selectionArgs,
            eventOrderBy);
        if (eventCursor == null) {
            return -1;
        }
        try {
            while (eventCursor.moveToNext()) {
                long endTime = eventCursor.getLong(19);
                Time timeObject = new Time(timezone);
                timeObject.setToNow();
                int eventDay =
                    Time.getJulianDay(endTime, timeObject.gmtoff);
                // Converting the day back to a date gives its calendar year for the check below.
                timeObject.setJulianDay(eventDay);
                // When that day equals firstDay and falls in 1970, the result becomes the Julian
                // day of the fixed end moment set on the java.util.Calendar below. That moment
                // falls in the last year AgendaLoaderController covers.
                if (eventDay == firstDay
                    && timeObject.year == 1970) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(2036, Calendar.DECEMBER, 31, 23, 59, 59);
                    eventDay =
                        Time.getJulianDay(calendar.getTimeInMillis(),
                            timeObject.gmtoff);
                }
                return eventDay;
            }
        } finally {
            eventCursor.close();
        }
        return -1;

    }

    /**
     * Orders items by Julian day only, so ties compare equal. Because Collections.sort is stable,
     * same-day items keep their insertion order.
     */
    private static int compareByDay(Identifiable first, Identifiable second) {
        return Integer.compare(
            ((AgendaEventItem) first).julianDay,
            ((AgendaEventItem) second).julianDay
        );
    }

    /**
     * Appends item to the DayItem for its calendar year in items, creating that DayItem on first
     * use. The year's list is re-sorted by Julian day after every insert. days carries the
     * first-of-day state across calls within one expandEvents pass.
     */
    private static void addEventToDay(AgendaEventItem item,
                                      SparseBooleanArray days,
                                      SparseArray items, String timeZone) {

        boolean newDay = !days.get(item.julianDay, false);
        if (newDay) {
            item.setFirstOfDay(true);
        } else {
            item.setFirstOfDay(false);
        }

        days.put(item.julianDay, true);

        // The year is derived in the given time zone, so an item lands in the DayItem of the year
        // that contains its Julian day.
        Time datetime = new Time(timeZone);
        datetime.setJulianDay(item.julianDay);
        datetime.normalize(true);
        int year = datetime.year;

        DayItem dayItem = (DayItem) items.get(year, null);
        if (dayItem == null) {
            dayItem = new DayItem();
            dayItem.year = year;
            dayItem.items = new ArrayList();
            dayItem.items.add(item);
        } else {
            dayItem.items.add(item);

        }
        Collections.sort(dayItem.items, (first, second)
            -> AgendaEventQueries.compareByDay((Identifiable) first, (Identifiable) second));

        // Needed for a newly created DayItem; for an existing one it stores the same object under
        // the same key again.
        items.put(year, dayItem);

    }

    /**
     * Places item into the month and seven-day block of year that contain its Julian day, and
     * marks that month as having events. It relies on year.months still holding all 12 months in
     * calendar order, which holds only before pruning in buildYear.
     */
    private static void addEventToMonth(AgendaEventItem item, SparseBooleanArray days,
                                        AgendaYear year, Time homeTime) {
        boolean newDay = !days.get(item.julianDay, false);
        if (newDay) {
            item.setFirstOfDay(true);
        } else {
            item.setFirstOfDay(false);

        }
        days.put(item.julianDay, true);

        int currentDay = item.julianDay;

        // Uses the zone of homeTime so the month and day of month match how buildYear laid out the
        // months.
        Time datetime = new Time(homeTime.timezone);

        datetime.setJulianDay(currentDay);
        datetime.normalize(true);

        // Days before the year's first day are not placed, although the first-of-day bookkeeping
        // above has already run.
        if (currentDay < year.startDay) {
            return;
        }
        // Time.month is zero-based, which matches the month list index.
        int monthIndex = datetime.month;
        int monthDay = datetime.monthDay;
        AgendaMonth month = (AgendaMonth) year.months.get(monthIndex);
        month.hasEvents = true;
        // Maps the day of month to its block: days 1..7 go to 0, day 14 to 1, day 15 to 2, and
        // days 29..31 to 4.
        int weekIndex = monthDay % 7 == 0 ? (monthDay / 7) - 1 : (monthDay / 7);
        AgendaWeek week = (AgendaWeek)
            month.weeks.get(weekIndex);
        week.events.add(item);
    }

}
