/*
 * Holds one pager page, which is a seven-column grid of day cells backed by its own MonthAdapter,
 * plus an optional week-number column. The constructor fixes the zone, today's Julian day and the
 * first weekday from settings, then wires the grid and either sizes or hides the week-number
 * column. updateMonth stores the MonthPage and pushes its days and selection into the adapter.
 * loadEvents then fills the adapter with events for the page's day range, and selectDay moves the
 * highlight. Subclasses choose week or month mode and supply the day list and the week-number
 * layout.
 */
package com.android.calendar.newmonth;

import android.content.Context;
import android.text.format.Time;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.AnimIds;
import com.android.calendar.CalendarUtils;
import com.android.calendar.EventLoader;
import com.android.calendar.ResIdGroupZ;

import java.util.ArrayList;

import kotlin.Pair;
import model.MonthPage;

public abstract class MonthPagerHolder extends RecyclerView.ViewHolder {
    public Context context;
    public String timeZoneId;
    public int todayJulianDay;
    protected int weekStart;

    private boolean isLargeScreen;
    private int boundSelectedDay;
    private boolean showWeekNumbers;
    private MonthAdapter adapter;
    private RecyclerView recyclerView;
    protected MonthPage month;
    protected ArrayList weekNumbers;
    protected SparseBooleanArray weekKeys;
    protected NumberWeekMonthView weekView;

    public MonthPagerHolder(View view, MonthPagerAdapter.MonthAdapterListener monthAdapterListener) {
        super(view);
        context = view.getContext();
        isLargeScreen = CalendarUtils.isLargeScreen(context);
        timeZoneId = CalendarUtils.getTimeZone(context, null);
        Time time = new Time(timeZoneId);
        long millis = System.currentTimeMillis();
        time.set(millis);
        // The Julian day uses the zone's offset at this instant, so today follows the configured
        // zone rather than UTC.
        todayJulianDay = Time.getJulianDay(millis, time.gmtoff);
        weekStart = CalendarUtils.getFirstDayOfWeek(context);
        time.normalize(true);

        recyclerView = view.findViewById(ResIdGroupZ.monthRecycler);
        recyclerView.setHasFixedSize(true);
        adapter = new MonthAdapter(
                monthAdapterListener,
                time,
                !context.getResources().getBoolean(AnimIds.monthGridFlag));
        adapter.setHasStableIds(true);
        // Seven columns give each weekday its own column.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        recyclerView.setAdapter(adapter);
        weekView = view.findViewById(ResIdGroupZ.weekNumberView);
        View header = view.findViewById(ResIdGroupZ.weekNumberHeader);
        showWeekNumbers = CalendarUtils.getShowWeekNumber(context);
        if (!showWeekNumbers) {
            weekView.setVisibility(View.GONE);
            if (header != null) header.setVisibility(View.GONE);
        } else {
            weekView.setVisibility(View.VISIBLE);
            if (header != null) header.setVisibility(View.VISIBLE);
            // The column takes the same screen fraction that MonthHelper gives for week or month
            // mode, and it is set only when week numbers are shown.
            float cellWidth = MonthHelper.getWeekNumberWidth(isLargeScreen, isWeekMode());
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) weekView.getLayoutParams();
            params.width = (int) cellWidth;
        }
    }

    private void onEventsLoaded(ArrayList events) { adapter.setEvents(events); }

    /**
     * Update all the cells with the list of days for that month.
     */
    public boolean updateMonth(MonthPage month, int selectedJulianDay, Pair weather) {
        // A null page leaves the holder unchanged but still returns true.
        if (month == null) return true;
        this.month = month;
        this.boundSelectedDay = selectedJulianDay;
        // The adapter is refreshed only when the caller's selected day differs from the page's own
        // selection. A match returns false and leaves the grid as it was.
        if (selectedJulianDay != month.selectedJulianDay) {
            adapter.setSelectedJulianDay(month.selectedJulianDay);
            adapter.setDays(getDays(), weather);
            if (showWeekNumbers) refreshLayout();
            return true;
        }
        return false;
    }

    public abstract boolean isWeekMode();

    public void clearAdapter() {
        if(recyclerView != null) recyclerView.setAdapter(null);
        if (adapter != null) adapter.clearItems();
    }

    /**
     * Asynchronously loads the events for this month.
     */
    void loadEvents(EventLoader eventLoader) {
        // This reads month, so updateMonth must have bound a non-null page first. Events load only
        // when the stored day is -1 or differs from the page's selection.
        if (boundSelectedDay == -1 || boundSelectedDay != month.selectedJulianDay) {
            ArrayList events = new ArrayList();
            // The list is filled in the background over the page's dayCount days from its start,
            // and it reaches the adapter only when the callback runs.
            eventLoader.loadEventsInBackground(month.dayCount, events, month.startJulianDay,
                    () -> { onEventsLoaded(events); }, null);
        }
    }

    /**
     * Sets the selected day for the month.
     */
    void selectDay(int julianDay, boolean fromTap) {
        // Writing to the page keeps later updateMonth and loadEvents comparisons in step with the
        // highlight, and notifyDataSetChanged rebinds every cell.
        month.selectedJulianDay = julianDay;
        adapter.setSelectedJulianDay(julianDay);
        adapter.notifyDataSetChanged();
    }

    public abstract void refreshLayout();

    public abstract ArrayList getDays();
}
