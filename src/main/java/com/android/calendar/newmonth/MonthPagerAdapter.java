/*
 * Keeps the page list together with a selected day and weather that each bind hands to the holder.
 * MonthFragment fills these through setCells and setWeather and then rebinds. Each holder is a
 * compact or a grid holder, depending on advance mode at the time it is created.
 */
package com.android.calendar.newmonth;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.ResIdGroupB;

import java.util.ArrayList;

import compact.CompactDayViewHolder;
import kotlin.Pair;
import monthview.MonthGridView;
import model.MonthPage;

/**
 * Adapter for the month pager: one page per MonthPage, with the selected day handed to each bound
 * holder.
 */
public class MonthPagerAdapter
        extends RecyclerView.Adapter<MonthPagerHolder> {

    /**
     * Null only after release; setCells creates a new list.
     */
    private ArrayList<MonthPage> pages;
    /**
     * Set by setCells, and reset to -1 the first time a bound page does not contain it, so binds
     * after that pass no selection.
     */
    private int selectedJulianDay;
    private Pair weather;
    private MonthAdapterListener listener;


    MonthPagerAdapter() {
        pages = new ArrayList<>();
    }

    ArrayList<MonthPage> getPages() {
        return pages;
    }

    public void bindHolder(MonthPagerHolder holder, int position) {
        boolean contains = holder.updateMonth(pages.get(position), selectedJulianDay, weather);
        if (!contains) {
            selectedJulianDay = -1;
        }
    }

    @Override
    public MonthPagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type is chosen each time a holder is created, from the advance mode at that
        // moment.
        if (!MonthHelper.isAdvanceMode(parent.getContext())) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(ResIdGroupB.item_month_compact, parent, false);
            return new CompactDayViewHolder(view, listener);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResIdGroupB.item_month_grid, parent, false);
        return new MonthGridView(view, listener);
    }

    /**
     * Drops the listener and empties each page's day list before dropping the pages, after which
     * getItemCount returns 0.
     */
    void release() {
        listener = null;

        if (pages == null) {
            return;
        }

        for (int i = 0; i < pages.size(); i++) {
            MonthPage cell = pages.get(i);
            if (cell != null && cell.days != null) {
                cell.days.clear();
                cell.days.trimToSize();
                cell.days = null;
            }
        }

        pages.clear();
        pages.trimToSize();
        pages = null;
    }

    public void setWeather(Pair weather) {
        this.weather = weather;
    }

    void setListener(MonthAdapterListener listener) {
        this.listener = listener;
    }

    /**
     * Set day cells for month view.
     *
     * @param newCells List of day cells
     * @param julianDay Selected julian day, or -1
     */
    void setCells(ArrayList<MonthPage> newCells, int julianDay) {
        selectedJulianDay = julianDay;

        if (pages == null) {
            pages = new ArrayList<>();
        }

        pages.clear();
        pages.addAll(newCells);
    }

    @Override
    public int getItemCount() {
        return pages == null ? 0 : pages.size();
    }

    /**
     * MonthFragment turns on stable ids, so each MonthPage must return a distinct id.
     */
    @Override
    public long getItemId(int position) {
        return pages.get(position).getId();
    }

    @Override
    public void onBindViewHolder(MonthPagerHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Implemented by MonthFragment.
     */
    public interface MonthAdapterListener {

        /**
         * Shows the event dialog for the given day.
         *
         * @param julianDate The day to show
         */
        void onShowEventDialog(int julianDate);

        /**
         * Called when a day is selected, by a tap or a long press.
         */
        void onDaySelected(int julianDate, boolean longPress);

        /**
         * MonthFragment ignores loads for any day that is no longer selected.
         */
        void onEventsLoaded(ArrayList eventDataList, int julianDate);
    }
}
