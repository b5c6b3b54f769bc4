package model;

import android.database.Cursor;

import java.util.ArrayList;

import calendar.ui.Identifiable;

/**
 * One agenda page: a year's months, with the instance cursor their events read.
 */
public class AgendaYear implements Identifiable {
    public int year;
    public int startDay;
    public int dayCount;
    public Cursor cursor;
    public ArrayList months;

    @Override
    public long getId() {
        return year;
    }
}
