/*
 * Runs calendar instance queries for a search key through an AsyncQueryHandler and turns the
 * results into the flat list the search fragment shows. startSearch reduces the request list to
 * one TYPE_CLEAN range, then calls loadData, which queues a range and starts its query.
 * onQueryComplete either groups the rows into dayItems and notifies the listener, or widens the
 * search when the result is empty. buildItems reads dayItems and the end flags to place year
 * headers and footers. Every query uses token 0, so starting one cancels any queued query.
 */
package calendar.search;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;

import model.AgendaEventItem;

import app.agenda.AgendaEventQueries;
import app.agenda.ItemSelectionListener;

import calendar.ui.IdentifiableItem;

import com.android.calendar.CalendarUtils;
import com.android.calendar.Logger;

import java.util.ArrayList;

/**
 * Pages a search over day ranges, one query at a time, guarded by isLoading. pendingRequests stays
 * ordered by day: older ranges go to the front and newer ones to the end, so the first and last
 * entries bound the loaded span. firstEventDay is the lower limit and lastEventDay the upper one.
 */
class SearchLoaderController
{
    private static final String TAG = "SearchLoaderController";
    /**
     * Listener for query start and finish. destroyAll nulls it, and each notification checks for
     * null first.
     */
    private ItemSelectionListener callbacks;
    private final Context context;
    private boolean isLoading;
    private boolean isMaxNewReached;
    private boolean isMaxOldReached;
    /**
     * Both bounds start at -1, and initDayRange replaces them in the constructor. The toBound
     * jumps in loadData skip a bound that is still -1.
     */
    private int firstEventDay;
    private int lastEventDay;
    private final ArrayList<LoadRequest> pendingRequests;
    /**
     * Event groups keyed by year, so buildItems can look up year - 1 and year + 1. TYPE_CLEAN
     * empties it, and expandEvents receives it to fill.
     */
    private final SparseArray<DayItem> dayItems;
    private final SearchQueryHandler queryHandler;
    private String timeZone;
    
    SearchLoaderController(final Context context, final ItemSelectionListener callbacks) {
        this.firstEventDay = -1;
        this.lastEventDay = -1;
        Logger.debug(SearchLoaderController.TAG, "SearchLoaderController - init");
        this.context = context;
        this.queryHandler = new SearchQueryHandler(context.getContentResolver());
        this.timeZone = CalendarUtils.getTimeZone(context, null);
        this.callbacks = callbacks;
        this.initDayRange();
        this.pendingRequests = new ArrayList<LoadRequest>();
        this.dayItems = new SparseArray<DayItem>();
    }
    
    private static int compareByYear(final DayItem first, final DayItem second) {
        // Orders by ascending year; for example, 2023 against 2024 gives -1.
        return first.year - second.year;
    }
    
    /**
     * Each stored cursor is closed before the list is cleared, so dropped requests leave no cursor
     * open.
     */
    private void clearPendingRequests() {
        for (final LoadRequest loadRequest : this.pendingRequests) {
            if (loadRequest.cursor != null) {
                loadRequest.cursor.close();
                loadRequest.cursor = null;
            }
        }
        this.pendingRequests.clear();
    }
    
    private void initDayRange() {
        this.firstEventDay = AgendaEventQueries.getFirstEventDay(this.context, this.timeZone);
        // The last-day lookup takes firstEventDay, so these two calls must stay in this order.
        this.lastEventDay = AgendaEventQueries.getLastEventDay(this.context, this.timeZone, this.firstEventDay);
    }
    
    private void setLoading(final boolean isLoading) {
        this.isLoading = isLoading;
    }
    
    void destroyAll() {
        Logger.debug(SearchLoaderController.TAG, "destroyAll");
        this.callbacks = null;
        if (this.queryHandler != null) {
            // A query already handed to the worker can still complete. onQueryComplete then no
            // longer finds its request and closes the cursor.
            this.queryHandler.cancelOperation(0);
        }
        this.clearPendingRequests();
    }
    
    ArrayList buildItems() {
        final ArrayList list = new ArrayList();
        // With no loaded years, the list is just one IdentifiableItem built with -106.
        if (this.dayItems.size() == 0) {
            list.add(new IdentifiableItem(-106));
            return list;
        }
        final ArrayList<DayItem> years = new ArrayList<DayItem>();
        for (int i = 0; i < this.dayItems.size(); ++i) {
            final DayItem dayItem = this.dayItems.valueAt(i);
            // Years without events are left out.
            if (dayItem != null && dayItem.items != null && !dayItem.items.isEmpty()) {
                years.add(dayItem);
            }
        }
        years.sort((first, second) -> compareByYear(first, second));
        for (int j = 0; j < years.size(); ++j) {
            final DayItem yearItem = years.get(j);
            final int year = yearItem.year;
            final AgendaEventItem firstEvent = yearItem.items.get(0);
            // A year gets a header pair, the -103 item and the DayItem, when the previous year is
            // loaded, when its first event falls on firstEventDay, or when the old end is reached.
            // For example, with 2023 and 2024 loaded, 2024 gets a header because 2023 is present.
            if (this.dayItems.get(year - 1, null) != null || firstEvent.julianDay == this.firstEventDay || this.isMaxOldReached) {
                list.add(new IdentifiableItem(-103));
                list.add(yearItem);
            }
            list.addAll(yearItem.items);
            final AgendaEventItem lastEvent = yearItem.items.get(yearItem.items.size() - 1);
            // Likewise, a footer pair (-104, then -102) follows the year when the next year is
            // loaded, when its last event falls on lastEventDay, or when the new end is reached.
            if (this.dayItems.get(year + 1, null) != null || lastEvent.julianDay == this.lastEventDay || this.isMaxNewReached) {
                list.add(new IdentifiableItem(-104));
                list.add(new IdentifiableItem(-102));
            }
        }
        return list;
    }
    
    /**
     * A true toBound marks that direction's end as reached and, when the bound is known, extends
     * the range straight to it. TYPE_CLEAN ignores toBound.
     */
    void loadData(final SearchType searchType, final boolean toBound) {
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - searchType: " + searchType);
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - mIsLoadingData: " + this.isLoading);
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - mIsLoadMaxDayOld: " + this.isMaxOldReached);
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - mIsLoadMaxDayNew: " + this.isMaxNewReached);
        // Nothing starts while a query runs or after both ends are reached.
        if (this.isLoading || (this.isMaxOldReached && this.isMaxNewReached)) {
            return;
        }
        LoadRequest loadRequest = null;
        switch (searchType) {
            case TYPE_OLD: {
                if (toBound) {
                    this.isMaxOldReached = true;
                }
                // TYPE_OLD and TYPE_NEW read the first or last queued request, so startSearch must
                // have queued one before.
                final LoadRequest firstRequest = this.pendingRequests.get(0);
                final int endDay = firstRequest.startDay - 1;
                if (endDay < this.firstEventDay) {
                    this.isMaxOldReached = true;
                    Logger.warn(SearchLoaderController.TAG, "loadDataSearch - TYPE_OLD -> EndDay is Max");
                    return;
                }
                // Older pages cover 181 days ending the day before the earliest range. For
                // example, a first range starting at day 1000 yields 819 to 999.
                int startDay = firstRequest.startDay - 181;
                if (toBound && this.firstEventDay != -1) {
                    startDay = this.firstEventDay;
                }
                loadRequest = new LoadRequest(firstRequest.queryKey, startDay, endDay, SearchType.TYPE_OLD);
                this.pendingRequests.add(0, loadRequest);
                break;
            }
            case TYPE_NEW: {
                if (toBound) {
                    this.isMaxNewReached = true;
                }
                final LoadRequest lastRequest = this.pendingRequests.get(this.pendingRequests.size() - 1);
                final int startDay = lastRequest.endDay + 1;
                if (startDay > this.lastEventDay) {
                    this.isMaxNewReached = true;
                    Logger.warn(SearchLoaderController.TAG, "loadDataSearch - TYPE_NEW -> StartDay is Max");
                    return;
                }
                // Newer pages mirror this: a last range ending at day 1180 yields 1181 to 1361.
                int endDay = lastRequest.endDay + 181;
                if (toBound && this.lastEventDay != -1) {
                    endDay = this.lastEventDay;
                }
                loadRequest = new LoadRequest(lastRequest.queryKey, startDay, endDay, SearchType.TYPE_NEW);
                this.pendingRequests.add(loadRequest);
                break;
            }
            case TYPE_CLEAN: {
                // TYPE_CLEAN reruns the single request that startSearch queued, after dropping the
                // grouped results.
                loadRequest = this.pendingRequests.get(0);
                this.dayItems.clear();
                break;
            }
        }
        // A range covering every event day marks both ends reached, so later scrolls load nothing
        // more.
        if (loadRequest.startDay <= this.firstEventDay && loadRequest.endDay >= this.lastEventDay) {
            this.isMaxNewReached = true;
            this.isMaxOldReached = true;
        }
        if (this.callbacks != null) {
            this.callbacks.onQueryStarted(0);
        }
        // isLoading stays true until the listener clears it, or until a null or empty result does.
        this.setLoadingState(true, false);
        final Uri uri = AgendaEventQueries.buildInstancesUri(loadRequest.startDay, loadRequest.endDay, loadRequest.queryKey);
        queryHandler.cancelOperation(0);
        // The LoadRequest travels as the query cookie, which is how onQueryComplete knows which
        // range returned. Rows come sorted by start day, then begin time, then title.
        queryHandler.startQuery(0, loadRequest, uri, AgendaEventQueries.EVENT_PROJECTION, AgendaEventQueries.getEventFilter(context), null, "startDay ASC, begin ASC, title ASC");
    }
    
    /**
     * When delayed is true, the flag changes after 200 ms on a Handler for the calling thread's
     * Looper.
     */
    void setLoadingState(final boolean loading, final boolean delayed) {
        if (!delayed) {
            this.isLoading = loading;
        } else {
            new Handler().postDelayed(() -> this.setLoading(loading), 200L);
        }
    }
    
    /**
     * Ignored while a query runs. resetEnds resets both end flags. In every case, earlier requests
     * and their cursors are dropped.
     */
    void startSearch(final String queryKey, final int startDay, final int endDay, final boolean resetEnds) {
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - queryKey: " + queryKey);
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - startDay: " + startDay);
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - endDay: " + endDay);
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - mIsLoadingData: " + this.isLoading);
        // A search made while a query runs is dropped, not queued.
        if (this.isLoading) {
            return;
        }
        if (resetEnds) {
            this.isMaxOldReached = false;
            this.isMaxNewReached = false;
        }
        this.clearPendingRequests();
        this.pendingRequests.add(new LoadRequest(queryKey, startDay, endDay, SearchType.TYPE_CLEAN));
        this.loadData(SearchType.TYPE_CLEAN, false);
    }
    
    private class SearchQueryHandler extends AsyncQueryHandler
    {
        SearchQueryHandler(final ContentResolver contentResolver) {
            super(contentResolver);
        }
        
        @Override
        protected void onQueryComplete(final int token, final Object cookie, final Cursor cursor) {
            final LoadRequest loadRequest = (LoadRequest)cookie;
            // A request that destroyAll already dropped closes its late cursor at once.
            if (!SearchLoaderController.this.pendingRequests.contains(loadRequest)) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            // The cursor is kept on the request so that clearPendingRequests can close it later.
            loadRequest.cursor = cursor;
            if (cursor == null) {
                Logger.error(SearchLoaderController.TAG, "onQueryComplete - cursor is null");
                if (SearchLoaderController.this.callbacks != null) {
                    SearchLoaderController.this.callbacks.onQueryFinished(0, false);
                }
                SearchLoaderController.this.setLoadingState(false, false);
                return;
            }
            final int count = cursor.getCount();
            Logger.debug(SearchLoaderController.TAG, "onQueryComplete - countCursor: " + count);
            // An empty result keeps paging the same way until the bound is passed. Then it turns
            // the other way with toBound set, so that end jumps straight to its bound.
            if (count == 0) {
                SearchLoaderController.this.setLoadingState(false, false);
                switch (loadRequest.searchType) {
                    case TYPE_CLEAN: {
                        // An empty clean range that already spans every event day ends the search.
                        // Otherwise the search reruns over the full first-to-last span and keeps
                        // the end flags.
                        if (loadRequest.startDay == SearchLoaderController.this.firstEventDay && loadRequest.endDay == SearchLoaderController.this.lastEventDay) {
                            Logger.info(SearchLoaderController.TAG, "onQueryComplete - DoNoThing ---- load max day");
                            break;
                        }
                        SearchLoaderController.this.startSearch(loadRequest.queryKey, SearchLoaderController.this.firstEventDay, SearchLoaderController.this.lastEventDay, false);
                        break;
                    }
                    case TYPE_OLD: {
                        // Example: an empty older page starting at 819, with firstEventDay 500,
                        // reloads older with toBound, which queries 500 to 818. If that is empty
                        // too, its start is no longer above 500, so the search turns to newer
                        // ranges.
                        if (loadRequest.startDay > SearchLoaderController.this.firstEventDay) {
                            SearchLoaderController.this.loadData(SearchType.TYPE_OLD, true);
                            break;
                        }
                        SearchLoaderController.this.loadData(SearchType.TYPE_NEW, true);
                        break;
                    }
                    case TYPE_NEW: {
                        if (loadRequest.endDay < SearchLoaderController.this.lastEventDay) {
                            SearchLoaderController.this.loadData(SearchType.TYPE_NEW, true);
                            break;
                        }
                        SearchLoaderController.this.loadData(SearchType.TYPE_OLD, true);
                        break;
                    }
                }
                // A follow-up query still running is left to notify on its own completion, since
                // the listener clears the loading flag.
                if (SearchLoaderController.this.callbacks != null && !SearchLoaderController.this.isLoading) {
                    SearchLoaderController.this.callbacks.onQueryFinished(0, false);
                }
                return;
            }
            // Non-empty results are grouped into dayItems; the loading flag is left for the
            // listener to clear.
            AgendaEventQueries.expandEvents(SearchLoaderController.this.dayItems, loadRequest, SearchLoaderController.this.timeZone);
            if (SearchLoaderController.this.callbacks != null) {
                SearchLoaderController.this.callbacks.onQueryFinished(0, true);
            }
        }
    }
}
