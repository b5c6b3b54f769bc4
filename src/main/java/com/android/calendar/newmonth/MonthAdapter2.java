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
import model.DayCell2;

/**
 * Adapter for the month pager: one page per DayCell2, with the selected day handed to each bound
 * holder.
 */
public class MonthAdapter2
        extends RecyclerView.Adapter<MonthPagerHolder> {

    private ArrayList<DayCell2> days;
    private int selectedJulianDay;
    private Pair eventSource;
    private MonthAdapterListener listener;


    MonthAdapter2() {
        days = new ArrayList<>();
    }

    ArrayList<DayCell2> F() {
        return days;
    }

    public void bindHolder(MonthPagerHolder h, int p) {
        boolean contains = h.updateMonth(days.get(p), selectedJulianDay, eventSource);
        // Once a bound page lacks the selected day, the selection is cleared to -1, so pages bound
        // afterwards get no selected day either.
        if (!contains) {
            selectedJulianDay = -1;
        }
    }

    @Override
    public MonthPagerHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The holder type follows advance mode at creation time; holders already created keep
        // their type.
        if (!MonthHelper.isAdvanceMode(parent.getContext())) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(ResIdGroupB.item_month_compact, parent, false);
            return new CompactDayViewHolder(view, listener);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(ResIdGroupB.item_month_grid, parent, false);
        return new MonthGridView(view, listener);
    }

    void release() {
        // Clears each cell's items and drops the list. Afterwards getItemCount is 0, and setCells
        // starts a new list.
        listener = null;

        if (days == null) {
            return;
        }

        for (int i = 0; i < days.size(); i++) {
            DayCell2 cell = days.get(i);
            if (cell != null && cell.days != null) {
                cell.days.clear();
                cell.days.trimToSize();
                cell.days = null;
            }
        }

        days.clear();
        days.trimToSize();
        days = null;
    }

    public void setEventData(Pair eventData) {
        this.eventSource = eventData;
    }

    void setListener(MonthAdapterListener l) {
        listener = l;
    }

    /**
     * Set day cells for month view.
     *
     * @param newCells List of day cells
     * @param julianDay Selected julian day, or -1
     */
    void setCells(ArrayList<DayCell2> newCells, int julianDay) {
        // No notify happens here; callers notify or reattach the adapter.
        selectedJulianDay = julianDay;

        if (days == null) {
            days = new ArrayList<>();
        }

        days.clear();
        days.addAll(newCells);
    }

    @Override
    public int getItemCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the cells, as stable ids are enabled.
        return days.get(position).getId();
    }

    @Override
    public void onBindViewHolder(MonthPagerHolder h, int p) {
        bindHolder(h, p);
    }

    public interface MonthAdapterListener {

        /**
         * Shows the event dialog for the given day.
         *
         * @param julianDate The day to show
         */
        void onShowEventDialog(int julianDate);

        /**
         * Called when a day is selected.
         */
        void onDaySelected(int julianDate, boolean isInTimeSlot);

        void onEventsLoaded(ArrayList eventDataList, int julianDate);
    }
}
