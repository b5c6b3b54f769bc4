package model;

import java.util.ArrayList;

import calendar.ui.Identifiable;
import events.EventChipStyle;

/**
 * One day cell of the month view: its day, the events drawn on it and its weather badge.
 */
public class DayCell implements Identifiable {
    public final int julianDay;
    public final int day;
    public final int weekDay;
    /** False for the days of the neighbouring months that fill the grid. */
    public final boolean inCurrentMonth;
    public boolean isToday;
    public boolean isWeekend;
    public boolean isHoliday;
    /** The weather icon's drawable, or -1. */
    public int iconResource = -1;
    public boolean alwaysShowIcon;
    public boolean hasAllDayEvent;
    public ArrayList<EventChipStyle> events = new ArrayList<>();

    public DayCell(int julianDay, int day, int weekDay, boolean inCurrentMonth) {
        this.julianDay = julianDay;
        this.day = day;
        this.weekDay = weekDay;
        this.inCurrentMonth = inCurrentMonth;
    }

    @Override
    public long getId() {
        return julianDay;
    }
}
