/*
 * Binds one year page. It maps the adapter position to a year, writes that year into the Time it
 * was given, and passes that Time to its YearView, deciding whether the view should mark a
 * selected day. The constructor also wires the month listener and sets the page margins by
 * orientation.
 */
package com.android.calendar.year;

import android.text.format.Time;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.calendar.ViewIds;
import com.android.calendar.DimenIds;
import com.android.calendar.CalendarUtils;

public class YearViewHolder extends RecyclerView.ViewHolder {
    public int year;
    private Time monthTime;
    private Time todayTime;
    private YearView yearView;

    YearViewHolder(View itemView, Time monthTime, YearView.OnMonthSelectedListener listener) {
        super(itemView);

        // Kept as is, not copied: this is the adapter's base Time, shared with the other holders
        // that adapter created.
        this.monthTime = monthTime;
        this.todayTime = new Time(CalendarUtils.getTimeZone(itemView.getContext(), null));
        this.todayTime.set(System.currentTimeMillis());
        this.todayTime.normalize(true);
        this.yearView = itemView.findViewById(ViewIds.year_view);
        this.yearView.setOnMonthSelectedListener(listener);

        boolean landscape = CalendarUtils.isLandscape(itemView.getContext());
        // The cast throws ClassCastException unless year_view carries RecyclerView.LayoutParams.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) yearView.getLayoutParams();
        int horizontalSpacing = itemView.getContext().getResources().getDimensionPixelSize(DimenIds.year_view_margin);
        layoutParams.rightMargin = horizontalSpacing;
        layoutParams.leftMargin = horizontalSpacing;

        if (landscape) {
            layoutParams.bottomMargin = 0;
        } else {
            layoutParams.bottomMargin = horizontalSpacing;
        } 
    }

    public void bind(int position) {
        this.year = CalendarUtils.getYearForPosition(position);

        // Compared before the next line overwrites the year. With monthTime at 10 May 2024 and
        // today 1 June 2024, binding 2024 marks 10 May, while binding 2025 marks nothing.
        boolean sameYear = this.monthTime.year == this.year;
        this.monthTime.year = this.year;

        // a day is selected only when the year is unchanged and the date is not today
        boolean differsFromToday = this.year != this.todayTime.year;
        differsFromToday |= this.monthTime.month != this.todayTime.month;
        differsFromToday |= this.monthTime.monthDay != this.todayTime.monthDay;
        boolean updateDate = differsFromToday && sameYear;

        // When updateDate is false the view keeps any day selected earlier. setTime doesn't
        // redraw, so a layout request follows.
        yearView.setTime(monthTime, updateDate);
        yearView.updateFirstDayOfWeek();
        yearView.requestLayout();
    }
}
