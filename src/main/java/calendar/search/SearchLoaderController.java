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
 * entries bound the loaded span. maxDay holds the first event day and is the lower limit. minDay
 * holds the last event day and is the upper limit.
 */
class SearchLoaderController
{
    private static final String TAG = "g";
    private ItemSelectionListener callbacks;
    private final Context context;
    private boolean isLoading;
    private boolean isMaxNewReached;
    private boolean isMaxOldReached;
    private int maxDay;
    private int minDay;
    private final ArrayList<LoadRequest> pendingRequests;
    private final SparseArray<DayItem> dayItems;
    private final SearchQueryHandler queryHandler;
    private String timeZone;
    
    SearchLoaderController(final Context context, final ItemSelectionListener callbacks) {
        // -1 means no known bound, and loadData checks for it before jumping to a bound.
        this.maxDay = -1;
        this.minDay = -1;
        Logger.debug(SearchLoaderController.TAG, "SearchLoaderController - init");
        this.context = context;
        this.queryHandler = new SearchQueryHandler(context.getContentResolver());
        this.timeZone = CalendarUtils.getTimeZone(context, null);
        this.callbacks = callbacks;
        this.initDayRange();
        this.pendingRequests = new ArrayList<LoadRequest>();
        this.dayItems = new SparseArray<DayItem>();
    }
    
    private static int compareByDay(final DayItem dayItem, final DayItem dayItem2) {
        return dayItem.day - dayItem2.day;
    }
    
    /**
     * Closes every held cursor before dropping the requests.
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
        this.maxDay = AgendaEventQueries.getFirstEventDay(this.context, this.timeZone);
        this.minDay = AgendaEventQueries.getLastEventDay(this.context, this.timeZone, this.maxDay);
    }
    
    private void setLoading(final boolean isLoading) {
        this.isLoading = isLoading;
    }
    
    void destroyAll() {
        Logger.debug(SearchLoaderController.TAG, "destroyAll");
        this.callbacks = null;
        if (this.queryHandler != null) {
            this.queryHandler.cancelOperation(0);
        }
        this.clearPendingRequests();
    }
    
    ArrayList buildItems() {
        final ArrayList list = new ArrayList();
        // With no days loaded, the list holds only the -106 row.
        if (this.dayItems.size() == 0) {
            list.add(new IdentifiableItem(-106));
            return list;
        }
        final ArrayList<DayItem> list2 = new ArrayList<DayItem>();
        for (int i = 0; i < this.dayItems.size(); ++i) {
            final DayItem dayItem = this.dayItems.valueAt(i);
            // Days without events are left out.
            if (dayItem != null && dayItem.items != null && !dayItem.items.isEmpty()) {
                list2.add(dayItem);
            }
        }
        list2.sort((dayItem, dayItem2) -> compareByDay(dayItem, dayItem2));
        for (int j = 0; j < list2.size(); ++j) {
            final DayItem value = list2.get(j);
            final int day = value.day;
            final AgendaEventItem agendaEventItem = value.items.get(0);
            if (this.dayItems.get(day - 1, null) != null || agendaEventItem.julianDay == this.maxDay || this.isMaxOldReached) {
                list.add(new IdentifiableItem(-103));
                list.add(value);
            }
            list.addAll(value.items);
            final AgendaEventItem agendaEventItem2 = value.items.get(value.items.size() - 1);
            if (this.dayItems.get(day + 1, null) != null || agendaEventItem2.julianDay == this.minDay || this.isMaxNewReached) {
                list.add(new IdentifiableItem(-104));
                list.add(new IdentifiableItem(-102));
            }
        }
        return list;
    }
    
    /**
     * A true b marks that direction's end as reached and, when the bound is known, extends the
     * range straight to it. TYPE_CLEAN ignores b.
     */
    void loadData(final SearchType searchType, final boolean b) {
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - searchType: " + searchType);
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - mIsLoadingData: " + this.isLoading);
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - mIsLoadMaxDayOld: " + this.isMaxOldReached);
        Logger.debug(SearchLoaderController.TAG, "loadDataSearch - mIsLoadMaxDayNew: " + this.isMaxNewReached);
        // Only one query at a time. Nothing is left to load once both ends are reached.
        if (this.isLoading || (this.isMaxOldReached && this.isMaxNewReached)) {
            return;
        }
        LoadRequest loadRequest = null;
        switch (searchType) {
            case TYPE_OLD: {
                if (b) {
                    this.isMaxOldReached = true;
                }
                // pendingRequests must not be empty. Only startSearch adds the first entry, so
                // paging before it throws IndexOutOfBoundsException.
                final LoadRequest loadRequest2 = this.pendingRequests.get(0);
                final int n = loadRequest2.startDay - 1;
                if (n < this.maxDay) {
                    this.isMaxOldReached = true;
                    Logger.warn(SearchLoaderController.TAG, "loadDataSearch - TYPE_OLD -> EndDay is Max");
                    return;
                }
                // Pages 181 days back. A range starting at day 1000 gives 819 through 999.
                int maxDay = loadRequest2.startDay - 181;
                if (b && this.maxDay != -1) {
                    maxDay = this.maxDay;
                }
                loadRequest = new LoadRequest(loadRequest2.queryKey, maxDay, n, SearchType.TYPE_OLD);
                this.pendingRequests.add(0, loadRequest);
                break;
            }
            case TYPE_NEW: {
                if (b) {
                    this.isMaxNewReached = true;
                }
                final LoadRequest loadRequest3 = this.pendingRequests.get(this.pendingRequests.size() - 1);
                final int n2 = loadRequest3.endDay + 1;
                if (n2 > this.minDay) {
                    this.isMaxNewReached = true;
                    Logger.warn(SearchLoaderController.TAG, "loadDataSearch - TYPE_NEW -> StartDay is Max");
                    return;
                }
                // Pages 181 days forward. A range ending at day 1000 gives 1001 through 1181.
                int minDay = loadRequest3.endDay + 181;
                if (b && this.minDay != -1) {
                    minDay = this.minDay;
                }
                loadRequest = new LoadRequest(loadRequest3.queryKey, n2, minDay, SearchType.TYPE_NEW);
                this.pendingRequests.add(loadRequest);
                break;
            }
            case TYPE_CLEAN: {
                // Reuses the request added by startSearch and discards previously loaded days.
                loadRequest = this.pendingRequests.get(0);
                this.dayItems.clear();
                break;
            }
        }
        // A request covering the whole known span leaves nothing to page in either direction.
        if (loadRequest.startDay <= this.maxDay && loadRequest.endDay >= this.minDay) {
            this.isMaxNewReached = true;
            this.isMaxOldReached = true;
        }
        if (this.callbacks != null) {
            this.callbacks.onItemChanged(0);
        }
        this.setLoadingState(true, false);
        final Uri buildInstancesUri = AgendaEventQueries.buildInstancesUri(loadRequest.startDay, loadRequest.endDay, loadRequest.queryKey);
        // Every query uses token 0, so starting one cancels any earlier query still running.
        queryHandler.cancelOperation(0);
        // Rows arrive ordered by day, then start time, then title.
        queryHandler.startQuery(0, loadRequest, buildInstancesUri, AgendaEventQueries.EVENT_PROJECTION, AgendaEventQueries.getEventFilter(context), (String[])null, "startDay ASC, begin ASC, title ASC");
    }
    
    /**
     * When b2 is true, the flag changes after 200 ms on a Handler for the calling thread's Looper.
     */
    void setLoadingState(final boolean b, final boolean b2) {
        if (!b2) {
            this.isLoading = b;
        } else {
            new Handler().postDelayed(() -> this.setLoading(b), 200L);
        }
    }
    
    /**
     * Ignored while a query runs. b resets both end flags. In every case, earlier requests and
     * their cursors are dropped.
     */
    void startSearch(final String s, final int n, final int n2, final boolean b) {
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - queryKey: " + s);
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - startDay: " + n);
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - endDay: " + n2);
        Logger.debug(SearchLoaderController.TAG, "initStartSearch - mIsLoadingData: " + this.isLoading);
        if (this.isLoading) {
            return;
        }
        if (b) {
            this.isMaxOldReached = false;
            this.isMaxNewReached = false;
        }
        this.clearPendingRequests();
        this.pendingRequests.add(new LoadRequest(s, n, n2, SearchType.TYPE_CLEAN));
        this.loadData(SearchType.TYPE_CLEAN, false);
    }
    
    private class SearchQueryHandler extends AsyncQueryHandler
    {
        SearchQueryHandler(final ContentResolver contentResolver) {
            super(contentResolver);
        }
        
        @Override
        protected void onQueryComplete(final int n, final Object o, final Cursor cursor) {
            final LoadRequest loadRequest = (LoadRequest)o;
            // A request that destroyAll already dropped closes its late cursor at once.
            if (!SearchLoaderController.this.pendingRequests.contains(loadRequest)) {
                if (cursor != null) {
                    cursor.close();
                }
                return;
            }
            // Kept on the request so clearPendingRequests can close it later.
            loadRequest.cursor = cursor;
            // On a null cursor, it reports failure and unlocks so a later scroll can retry.
            if (cursor == null) {
                Logger.error(SearchLoaderController.TAG, "onQueryComplete - cursor is null");
                if (SearchLoaderController.this.callbacks != null) {
                    SearchLoaderController.this.callbacks.onItemSelected(0, false);
                }
                SearchLoaderController.this.setLoadingState(false, false);
                return;
            }
            final int count = cursor.getCount();
            Logger.debug(SearchLoaderController.TAG, "onQueryComplete - countCursor: " + count);
            // An empty result keeps paging the same way until the bound is passed. Then it turns
            // the other way with b set, so that end jumps straight to its bound.
            if (count == 0) {
                // Cleared first, otherwise the follow-up loadData and startSearch calls below
                // would return at once.
                SearchLoaderController.this.setLoadingState(false, false);
                switch (loadRequest.searchType) {
                    case TYPE_CLEAN: {
                        // A fresh search over the whole span found nothing, so it stops here. Any
                        // narrower fresh search is retried over the whole span.
                        if (loadRequest.startDay == SearchLoaderController.this.maxDay && loadRequest.endDay == SearchLoaderController.this.minDay) {
                            Logger.info(SearchLoaderController.TAG, "onQueryComplete - DoNoThing ---- load max day");
                            break;
                        }
                        SearchLoaderController.this.startSearch(loadRequest.queryKey, SearchLoaderController.this.maxDay, SearchLoaderController.this.minDay, false);
                        break;
                    }
                    case TYPE_OLD: {
                        if (loadRequest.startDay > SearchLoaderController.this.maxDay) {
                            SearchLoaderController.this.loadData(SearchType.TYPE_OLD, true);
                            break;
                        }
                        SearchLoaderController.this.loadData(SearchType.TYPE_NEW, true);
                        break;
                    }
                    case TYPE_NEW: {
                        if (loadRequest.endDay < SearchLoaderController.this.minDay) {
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
                    SearchLoaderController.this.callbacks.onItemSelected(0, false);
                }
                return;
            }
            // isLoading stays set here. The listener clears it after rebuilding the list.
            AgendaEventQueries.expandEvents(SearchLoaderController.this.dayItems, loadRequest, SearchLoaderController.this.timeZone);
            if (SearchLoaderController.this.callbacks != null) {
                SearchLoaderController.this.callbacks.onItemSelected(0, true);
            }
        }
    }
}
