package model;

import java.util.ArrayList;

import calendar.ui.Identifiable;

/**
 * One page of the month pager: a month, or a week in the child mode.
 */
public class MonthPage implements Identifiable {
    public final int startJulianDay;
    public final int dayCount;
    public int selectedJulianDay;
    public ArrayList days;

    public MonthPage(int startJulianDay, int dayCount) {
        this.startJulianDay = startJulianDay;
        this.dayCount = dayCount;
    }

    @Override
    public long getId() {
        return startJulianDay;
    }
}
