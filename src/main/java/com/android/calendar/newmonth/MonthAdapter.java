/*
 * Feeds a RecyclerView month grid with day cells mixed with other identifiable items, choosing a
 * plain or advanced day view by a mode setting. setDays replaces the items and tags each DayCell
 * with a weather icon resource; setEvents then rebuilds every DayCell's event list from a flat
 * list of events. Both notify a full data change, and each holder is bound with the selected
 * julian day, the item count and whether any day has weather. Clicks and selections from the
 * holders are passed on to the listener, if one was given.
 */
package com.android.calendar.newmonth;

import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.weather.util.WeatherInfo;
import app.weather.util.WeatherUtils;

import calendar.ui.Identifiable;
import calendar.ui.IdentifiableItem;

import com.android.calendar.R;

import events.EventChipStyle;

import model.DayCell;

import monthview.InvalidatingMonthView;

import plainview.PlainMonthView;

import java.util.ArrayList;

import kotlin.Pair;

/**
 * An adapter for a list of {@link DayCell} items.
 */
public class MonthAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of Identifiable entries; null after clearItems until setDays creates a new one.
     */
    private ArrayList items = new ArrayList();

    private boolean hasWeatherIcons;
    private int selectedJulianDay;

    private MonthPagerAdapter.MonthAdapterListener callback;
    /**
     * Shared scratch Time, reset to each day's julian day during the weather lookup in setDays.
     */
    private final Time time;
    private final boolean alwaysShowIcons;

    MonthAdapter(MonthPagerAdapter.MonthAdapterListener callback, Time time, boolean alwaysShowIcons) {
        super();
        this.callback = callback;
        this.time = time;
        this.alwaysShowIcons = alwaysShowIcons;
    }

    void setDays(ArrayList list, Pair weather) {
        if (items == null) items = new ArrayList();
        items.clear();
        items.addAll(list);

        hasWeatherIcons = false;
        for (int i = 0; i < items.size(); i++) {
            // Entries that are IdentifiableItem are skipped; every other entry is cast to DayCell.
            Identifiable item = (Identifiable) items.get(i);

            if (item instanceof IdentifiableItem)
                continue;

            final DayCell dataInfo = (DayCell) item;
            // Every DayCell is reset to -1 (no icon) first, so days without a weather match lose
            // any icon from an earlier call.
            dataInfo.iconResource = -1;

            if (weather != null) {
                // time.setJulianDay returns the day's start in milliseconds, which is what the
                // lookup receives; the cell's alwaysShowIcon or the adapter flag is passed on to
                // getIconResource.
                WeatherInfo dayWeather =
                        WeatherUtils.findWeatherForDay(weather, time.setJulianDay(dataInfo.julianDay));
                if (dayWeather != null) {
                    dataInfo.iconResource = dayWeather.getIconResource(dataInfo.alwaysShowIcon || alwaysShowIcons);

                    hasWeatherIcons = true;
                }
            }
        }

        notifyDataSetChanged();
    }

    void setSelectedJulianDay(int julianDay) {
        this.selectedJulianDay = julianDay;
    }

    void setEvents(ArrayList eventInfos) {
        if (eventInfos == null) eventInfos = new ArrayList();

        // After clearItems there is nothing to attach events to, so the call returns without
        // notifying.
        if (items == null) return;

        for (int i = 0; i < items.size(); i++) {
            Identifiable item = (Identifiable) items.get(i);

            if (item instanceof IdentifiableItem)
                continue;
            
            final DayCell dataInfo = (DayCell) item;
            // Each call rebuilds the list, so events from an earlier call are dropped rather than
            // added to.
            dataInfo.events = new ArrayList();
            dataInfo.hasAllDayEvent = false;

            int jday = dataInfo.julianDay;
            for (EventChipStyle eventInfo : (ArrayList<EventChipStyle>) eventInfos) {
                int startJDay = eventInfo.startJulianDay;
                int endJDay = eventInfo.endJulianDay;

                // An event lands on every day from its start to its end julian day inclusive:
                // start 10, end 12 puts it on days 10, 11 and 12, and a one-day event only on its
                // own day.
                if ((startJDay == endJDay && startJDay == jday)) {
                    dataInfo.events.add(eventInfo);
                    if (eventInfo.isAllDay()) dataInfo.hasAllDayEvent = true;
                } else if (jday == startJDay || jday == endJDay ||
                        (jday > startJDay && jday < endJDay)) {
                    dataInfo.events.add(eventInfo);
                    if (eventInfo.isAllDay()) dataInfo.hasAllDayEvent = true;
                }
            }
        }

        notifyDataSetChanged();
    }

    public void bindItem(DayViewHolder holder, int position) {
        Identifiable item = (Identifiable) items.get(position);
        holder.bind(item, selectedJulianDay, getItemCount(), hasWeatherIcons);
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DayViewHolder holder;

        // The mode is checked each time a holder is created; both holder types are bound through
        // bindItem.
        if (!MonthHelper.isAdvanceMode(parent.getContext())) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.day_item_plain, parent, false);
            holder = new PlainMonthView(view, this);
        } else {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.day_item_month, parent, false);
            holder = new InvalidatingMonthView(view, this);
        }

        return holder;
    }

    public void clearItems() {
        if (items != null) {
            items.clear();
            items.trimToSize();
            items = null;
        }
    }

    void onDayClicked(int day) {
        if (callback != null)
            callback.onShowEventDialog(day);
    }

    void onDaySelected(int julianDay, boolean longPress) {
        if (callback != null)
            callback.onDaySelected(julianDay, longPress);
    }

    void onItemsChanged(ArrayList eventInfos, int selectedDay) {
        if (callback != null)
            callback.onEventsLoaded(eventInfos, selectedDay);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return ((Identifiable) items.get(position)).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DayViewHolder) holder, position);
    }


}
