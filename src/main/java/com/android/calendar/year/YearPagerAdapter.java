/*
 * Supplies the year pages. Each position maps to a year through CalendarUtils, and each new view
 * holder gets the adapter's base time and its month-tap listener.
 */
package com.android.calendar.year;

import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.CalendarUtils;
import com.android.calendar.LayoutIds;

public class YearPagerAdapter extends RecyclerView.Adapter<YearViewHolder> {
    private Time baseTime;
    private YearView.OnMonthSelectedListener listener;

    YearPagerAdapter(Time baseTime, YearView.OnMonthSelectedListener listener) {
        this.baseTime = new Time(baseTime);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Positions run from 0 to getLastYearPosition inclusive, hence the +1.
        return CalendarUtils.getLastYearPosition() + 1;
    }

    @Override
    public void onBindViewHolder(YearViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public YearViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_year, parent, false);
        // Every holder created since the last setBaseTime receives this same Time object, and
        // YearViewHolder.bind writes its year into it.
        return new YearViewHolder(view, baseTime, listener);
    }

    public void setBaseTime(Time baseTime) {
        this.baseTime = new Time(baseTime);
    }
}
