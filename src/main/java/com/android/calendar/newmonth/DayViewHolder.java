package com.android.calendar.newmonth;

import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import calendar.ui.Identifiable;
import calendar.ui.IdentifiableItem;
import model.DayCell;

/**
 * ViewHolder for a DayView that represents a day in the calendar.
 */
public abstract class DayViewHolder extends RecyclerView.ViewHolder {

    /**
     * The cast means this holder only works for views that are BaseMonthView instances.
     */
    private final BaseMonthView dayView;
    private final MonthAdapter listener;

    protected abstract int getCellHeight(int itemCount);

    protected abstract BaseMonthView.RefreshMode getRefreshMode();

    private DayCell day;

    public DayViewHolder(View view, MonthAdapter monthAdapter) {
        super(view);
        dayView = (BaseMonthView) view;
        listener = monthAdapter;
        view.setOnClickListener(v -> onDayClick(monthAdapter, v));
        view.setOnLongClickListener(v -> onDayLongClick(monthAdapter, v));
    }

    private void onDayClick(MonthAdapter monthAdapter, View v) {
        if (day == null) return;
        if (!day.inCurrentMonth) return;
        monthAdapter.onDaySelected(day.julianDay, false);
    }

    private boolean onDayLongClick(MonthAdapter monthAdapter, View view) {
        return handleLongPress(monthAdapter);
    }

    /**
     * Ignores long presses until a day is bound, and on disabled days. A handled long press is
     * consumed, so no click follows it.
     */
    private boolean handleLongPress(MonthAdapter monthAdapter) {if(day == null) return false;
        if (!day.inCurrentMonth) return false;
        itemView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        monthAdapter.onDaySelected(day.julianDay, true);
        monthAdapter.onDayClicked(day.julianDay);
        return true;
    }

    /**
     * Binds this viewHolder to the cell provided by the adapter.
     * A null cell is ignored; a cell that is not a day clears the held day.
     *
     * @param cell the identifiable item which is a day instance
     * @param selectedJulianDay the selected julian day
     * @param itemCount the month's cell count, passed to {@link #getCellHeight}
     * @param hasWeatherIcons whether any day of the month shows a weather icon
     */
    public void bind(Identifiable cell, int selectedJulianDay, int itemCount, boolean hasWeatherIcons){
        // A null cell leaves both the held day and the view as they were.
        if (cell == null) return;
        // Any cell that is not an IdentifiableItem must be a DayCell, or this cast throws.
        if (cell instanceof IdentifiableItem) this.day = null;
        else this.day = (DayCell) cell;

        // Only the selected day tells the adapter its items, and it does so before the view is
        // bound.
        if (day != null && day.julianDay == selectedJulianDay) {
            listener.onItemsChanged(day.events, day.julianDay);
        }
        dayView.bind(cell, day != null && day.julianDay == selectedJulianDay, getCellHeight(itemCount), getRefreshMode(), hasWeatherIcons);
    }
}
